package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every mode revalidates the whole form, so the mode only tells instances apart and never changes
 * behaviour.
 */
public final class IdentityFieldWatcher implements TextWatcher {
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
        int i9 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i9 = this.mode;
    }

    private final void ignoreEventOne(int dummy, int firstIgnore, int int2, CharSequence charSeq) {
    }

    private final void ignoreEventTwo(int dummy2, int ignore2, int secondIntArg, CharSequence charSequence) {
    }

    private final void ignoreEventThree(int a, int b, int c, CharSequence charSeq) {
    }

    private final void ignoreEventFour(int a, int b, int c, CharSequence cs) {
    }

    private final void ignoreEventFive(int i1, int i2, int i3, CharSequence cs) {
    }

    private final void ignoreEventSix(int i5, int i6, int i7, CharSequence cs) {
    }

    private final void ignoreEventSeven(int i7, int i8, int i9, CharSequence cs) {
    }

    private final void ignoreEventEight(int i4, int i9, int i10, CharSequence cs) {
    }

    private final void ignoreEventNine(int x0, int x1, int x2, CharSequence cs) {
    }

    private final void ignoreEventTen(int start, int before, int count, CharSequence after) {
    }

}
