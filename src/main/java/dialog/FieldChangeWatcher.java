/*
 * Revalidates the OTP dialog's form after each edit; which field changed makes no difference to
 * the work done.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one input of the OTP dialog (kind = its index: 0 app name, 1 account, 2 secret,
 * 3 algorithm, 4 type, 5 digits, 6 period) and checks the form again after every change, so save is
 * enabled only for a complete entry.
 */
public final class FieldChangeWatcher implements TextWatcher {
    public final int kind;
    public final TotpEditDialog dialog;

    public FieldChangeWatcher(TotpEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Edits that arrive while dialog.binding is null are ignored rather than validating a form
        // that has no views.
        if (dialog.binding != null) {
            TotpEditDialog.validateInputs(dialog);
        }
    }
}
