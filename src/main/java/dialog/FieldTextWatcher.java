/*
 * Rechecks the owning account dialog's save state after each edit to a field this watcher is
 * attached to.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
    public final AccountEditFragment owner;
    public final int actionId;

    public FieldTextWatcher(AccountEditFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every actionId, including unknown ones, calls updateSaveState, so the id does not change
        // what happens.
        switch (this.actionId) {
            case 0:
                AccountEditFragment.updateSaveState(this.owner);
                break;
            case 1:
                AccountEditFragment.updateSaveState(this.owner);
                break;
            default:
                AccountEditFragment.updateSaveState(this.owner);
                break;
        }
    }

    /**
     * This hook and onTextChanged are left empty, so the save check runs once per edit, after the
     * text has changed.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
