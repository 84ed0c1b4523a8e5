/*
 * Dialog button listener that dismisses the dialog it belongs to, no matter which type it was
 * created with.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Case 0 and the default case share one body, so the value stored in type never changes
        // what happens.
        switch (this.type) {
            case 0:
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
