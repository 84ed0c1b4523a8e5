/*
 * Checks the password field before the dialog accepts it, and sets or clears the error shown under
 * the field.
 */
package binding;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.R;

/**
 * Views of dialog_password_setup: input (etPassword) and layout (passwordLayout). The dialog's
 * listeners share one instance. validate() refuses an empty password and shows the error on the layout.
 */
public final class PasswordDialogBinding {
    /**
     * Must hold a TextInputEditText, and layout a TextInputLayout, before validate runs, or the
     * casts throw.
     */
    public View input;
    public View layout;

    public final boolean validate() {
        Editable text = ((TextInputEditText) this.input).getText();
        // Only an empty field fails; a password made only of spaces has a nonzero length and
        // passes.
        if (text == null || text.length() == 0) {
            TextInputLayout passwordLayout = (TextInputLayout) this.layout;
            passwordLayout.setError(passwordLayout.getContext().getString(R.string.password_empty));
            return false;
        }
        ((TextInputLayout) this.layout).setError(null);
        return true;
    }
}
