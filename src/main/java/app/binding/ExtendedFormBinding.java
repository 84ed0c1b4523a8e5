package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import app.dao.SuspendDao;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * Binding for a longer form with eleven inputs and four buttons. typeInput and countryInput are
 * AutoCompleteTextViews and the other nine are TextInputEditTexts, so code that treats all inputs
 * alike must handle both classes.
 */
public final class ExtendedFormBinding implements SuspendDao {

    public final LinearLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton quaternaryButton;

    public final TextInputEditText nameInput;
    public final AutoCompleteTextView typeInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final AutoCompleteTextView countryInput;
    public final TextInputEditText zipInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText birthInput;
    public final TextInputEditText notesInput;

    public final LinearLayout extraLayout;

    public final TagSpinner tagSpinner;

    /**
     * Only three TextInputLayout references are held. The other inputs have no layout field in
     * this binding.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;

    public final MaterialToolbar toolbar;

    /**
     * All twenty-two arguments are stored in order, without null checks. emailInput through
     * cityInput and zipInput through notesInput are runs of TextInputEditText, so swapping two
     * within a run compiles unnoticed.
     */
    public ExtendedFormBinding(
            LinearLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialButton tertiaryButton,
            MaterialButton quaternaryButton,
            TextInputEditText nameInput,
            AutoCompleteTextView typeInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            TextInputEditText addressInput,
            TextInputEditText cityInput,
            AutoCompleteTextView countryInput,
            TextInputEditText zipInput,
            TextInputEditText stateInput,
            TextInputEditText birthInput,
            TextInputEditText notesInput,
            LinearLayout extraLayout,
            TagSpinner tagSpinner,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.nameInput = nameInput;
        this.typeInput = typeInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.zipInput = zipInput;
        this.stateInput = stateInput;
        this.birthInput = birthInput;
        this.notesInput = notesInput;
        this.extraLayout = extraLayout;
        this.tagSpinner = tagSpinner;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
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
