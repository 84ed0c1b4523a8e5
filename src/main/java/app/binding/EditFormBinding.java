package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * Holds the views of an edit form: eight inputs, a tag spinner, a toolbar and three buttons.
 * categoryInput is a plain AutoCompleteTextView, while every other input is a TextInputEditText.
 */
public final class EditFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    public final TextInputEditText titleInput;
    public final TextInputEditText subtitleInput;
    public final AutoCompleteTextView categoryInput;
    public final TextInputEditText amountInput;
    public final TextInputEditText dateInput;
    public final TextInputEditText timeInput;
    public final TextInputEditText memoInput;
    public final TextInputEditText tagInput;

    public final LinearLayout bottomLayout;

    public final TagSpinner tagSpinner;

    public final MaterialToolbar toolbar;

    /**
     * Assigns each argument to the field of the same name, without null checks. amountInput
     * through tagInput are five TextInputEditText parameters in a row, so a misordered call still
     * compiles and binds the wrong field.
     */
    public EditFormBinding(
            LinearLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialButton tertiaryButton,
            TextInputEditText titleInput,
            TextInputEditText subtitleInput,
            AutoCompleteTextView categoryInput,
            TextInputEditText amountInput,
            TextInputEditText dateInput,
            TextInputEditText timeInput,
            TextInputEditText memoInput,
            TextInputEditText tagInput,
            LinearLayout bottomLayout,
            TagSpinner tagSpinner,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleInput = titleInput;
        this.subtitleInput = subtitleInput;
        this.categoryInput = categoryInput;
        this.amountInput = amountInput;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.memoInput = memoInput;
        this.tagInput = tagInput;
        this.bottomLayout = bottomLayout;
        this.tagSpinner = tagSpinner;
        this.toolbar = toolbar;
    }

    /**
     * Always returns rootLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
