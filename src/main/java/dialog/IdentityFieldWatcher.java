/*
 * Attached to the identity dialog's inputs; after any edit it asks
 * IdentityEditDialog.validateInputs to recheck the form held by owner.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every mode revalidates the whole form, so the mode only tells instances apart and never changes
 * behaviour.
 */
public final class IdentityFieldWatcher implements TextWatcher {
    /**
     * Values 0 to 3 and any other number all reach the same call in afterTextChanged.
     */
    public final int mode;
    public final IdentityEditDialog owner;

    public IdentityFieldWatcher(IdentityEditDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Validation runs after the edit is applied, so validateInputs sees the new text.
        switch (this.mode) {
            case 0:
                // validateInputs receives only the dialog, not the edited text, so it must read
                // the current values of every field itself.
                IdentityEditDialog.validateInputs(this.owner);
                return;
            case 1:
                IdentityEditDialog.validateInputs(this.owner);
                return;
            case 2:
                IdentityEditDialog.validateInputs(this.owner);
                return;
            case 3:
                IdentityEditDialog.validateInputs(this.owner);
                return;
            default:
                IdentityEditDialog.validateInputs(this.owner);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing happens before or during a change; all the work waits for afterTextChanged.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
