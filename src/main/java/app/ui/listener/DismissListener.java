/*
 * Reacts to a dialog being dismissed with one of two jobs chosen by kind, and target holds
 * whatever that job needs.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputLayout;


import binding.PasswordDialogBinding;
import function.Action;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    // 0: runs an optional action, otherwise: clears the password dialog's error
    public final int kind;
    /**
     * This holds an Action, which may be null, for kind 0 and a PasswordDialogBinding for any
     * other kind. If the type does not match the kind, the cast in onDismiss throws
     * ClassCastException.
     */
    public final Object target;

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Action action = (Action) this.target;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                PasswordDialogBinding dialogBinding = (PasswordDialogBinding) this.target;
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                ((TextInputLayout) dialogBinding.layout).setError(null);
                return;
        }
    }
}
