package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * Fixed set of references to a form with five text inputs, a tag spinner, a toolbar and four
 * buttons. All fields are final and assigned once in the constructor.
 */
public final class EditorFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton fourthButton;

    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText noteInput;

    public final LinearLayout formLayout;

    public final TagSpinner tagSpinner;

    public final MaterialToolbar toolbar;

    /**
     * Stores every argument unchanged, with no null checks. The five TextInputEditText parameters
     * are interchangeable to the compiler, so argument order alone decides which field gets which
     * input.
     */
    public EditorFormBinding(
            LinearLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialButton tertiaryButton,
            MaterialButton fourthButton,
            TextInputEditText nameInput,
            TextInputEditText phoneInput,
            TextInputEditText emailInput,
            TextInputEditText addressInput,
            TextInputEditText noteInput,
            LinearLayout formLayout,
            TagSpinner tagSpinner,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.fourthButton = fourthButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.formLayout = formLayout;
        this.tagSpinner = tagSpinner;
        this.toolbar = toolbar;
    }

    /**
     * Always returns rootLayout as the top-level view.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
