/*
 * Runs SshKeyEditDialog.validateInputs on the owning dialog after every edit in any field this
 * watcher is attached to, so validation stays in step with each keystroke.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {
    public final int index;
    public final SshKeyEditDialog owner;

    public EditTextWatcher(SshKeyEditDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // All four branches make the same call, so index does not change the outcome; a field with
        // any index triggers the same check.
        switch (this.index) {
            case 0:
                SshKeyEditDialog owner = this.owner;
                SshKeyEditDialog.validateInputs(owner);
                break;
            case 1:
                SshKeyEditDialog owner2 = this.owner;
                SshKeyEditDialog.validateInputs(owner2);
                break;
            case 2:
                SshKeyEditDialog owner3 = this.owner;
                SshKeyEditDialog.validateInputs(owner3);
                break;
            default:
                SshKeyEditDialog owner4 = this.owner;
                SshKeyEditDialog.validateInputs(owner4);
                break;
        }
    }

    /**
     * Only afterTextChanged reacts; the two earlier callbacks are left empty on purpose of the
     * interface contract.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
