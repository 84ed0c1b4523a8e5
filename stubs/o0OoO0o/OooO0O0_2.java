package o0OoO0o;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.data.AlertParams;
import dev.galletix.codebook.R;

/**
 * Stand-in name for MaterialAlertDialogBuilder, with its R8 member names. Fields set on
 * {@link #params} (the builder's private AlertParams) are handed to the public setters in create().
 */
public class OooO0O0_2 extends MaterialAlertDialogBuilder {
    public final Object params = new AlertParams();
    /** params (R8 name) */
    public final Object OooO0oo_3 = params;

    public OooO0O0_2(Context context) {
        super(context);
    }

    /** setTitle */
    public MaterialAlertDialogBuilder OooOO0O(int titleId) {
        return setTitle(titleId);
    }

    /** setMessage */
    public MaterialAlertDialogBuilder OooO0o(int messageId) {
        return setMessage(messageId);
    }

    /** setPositiveButton */
    public MaterialAlertDialogBuilder OooO(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    /** The one-argument cancel button: setNegativeButton(R.string.cancel, listener). */
    public MaterialAlertDialogBuilder OooO0oO(DialogInterface.OnClickListener listener) {
        return setNegativeButton(R.string.cancel, listener);
    }

    public MaterialAlertDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        return OooO0oO(listener);
    }

    public MaterialAlertDialogBuilder setNegativeAction(DialogInterface.OnClickListener listener) {
        return OooO0oO(listener);
    }

    public MaterialAlertDialogBuilder setCancelButton(DialogInterface.OnClickListener listener) {
        return OooO0oO(listener);
    }

    /**
     * A view goes to the real setView. {@code setView(null)} in the code is the one-argument cancel
     * button under another name, so a null view adds the cancel button.
     */
    @Override
    public MaterialAlertDialogBuilder setView(View view) {
        if (view == null) {
            return OooO0oO(null);
        }
        return super.setView(view);
    }

    /** The message of an AlertDialog already scrolls; nothing to set. */
    public MaterialAlertDialogBuilder setScrollable() {
        return this;
    }

    /** show */
    public AlertDialog OooO0o0() {
        return show();
    }

    @Override
    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        if (p.title != null) setTitle(p.title);
        if (p.OooO0oO != null) setMessage(p.OooO0oO);
        if (p.message != null) setMessage(p.message);
        if (p.icon != 0) setIcon(p.icon);
        if (p.OooOOo != null) super.setView(p.OooOOo);
        if (p.view != null) super.setView(p.view);
        if (p.customView != null) super.setView(p.customView);
        if (p.items != null) setItems(p.items, p.onClickListener);
        if (p.onDismissListener != null) setOnDismissListener(p.onDismissListener);
        return super.create();
    }
}
