/*
 * Text watcher that reacts only after a change. With kind 1 it casts target to
 * PasswordDialogBinding and removes the error from its layout; any other kind does nothing.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import binding.PasswordDialogBinding;

/**
 * kind 1 takes a PasswordDialogBinding and clears the password dialog's error as soon as the text
 * changes.
 */
public final class DispatchTextWatcher implements TextWatcher {
    // 1: password setup dialog
    public final int kind;
    public final Object target;

    public DispatchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Clearing on every edit means an error shown after a failed attempt disappears at the
        // first keystroke of the correction.
        if (this.kind == 1) {
            ((TextInputLayout) ((PasswordDialogBinding) this.target).layout).setError(null);
        }
    }
}
