/*
 * Routes one of two unrelated clicks through a single listener class. For kind 0, the adapter's
 * packageManager field holds the selected package name as a String or null. A click sets or clears
 * that field, redraws the previously selected row and the clicked row, and reports the outcome to
 * the adapter's AppSelectHandler. For any other kind, a valid form passes its password to
 * AuthManager, then dismisses the dialog and tells SetupActivity that setup is done. If that
 * throws, the exception is logged and shown as an error while the dialog stays open.
 */
package app.adapter;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.ui.activity.SetupActivity;

import java.util.Iterator;
import java.util.List;

import app.crypto.AuthManager;
import app.scanner.AppUtilsKt;
import dialog.AppSelectHandler;
import binding.PasswordDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import recycler.AdapterObservable;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The meaning of arg0..arg2 depends on kind. Kind 0 takes (AppInfo, AppListAdapter,
 * AppSelectViewHolder) and toggles the selected app. Any other kind takes (PasswordDialogBinding,
 * AlertDialog, SetupActivity) and submits the setup password.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chosen by the creator and never changed. It decides how arg0 to arg2 are cast in onClick.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public ActionClickListener(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These local names describe only the non-zero kind. For kind 0 they hold the AppInfo, the
        // AppListAdapter and the holder.
        Object owner = this.arg0;
        Object dialogObj = this.arg1;
        Object setupActivityObj = this.arg2;
        switch (this.kind) {
            case 0:
                AppInfo item = (AppInfo) owner;
                AppListAdapter adapter = (AppListAdapter) dialogObj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ViewHolder holder = (AppSelectViewHolder) setupActivityObj;
                String packageName = item.packageName;
                // packageName holds the selected app's package name (or null) as an Object, not a
                // package manager.
                String selectedPackage = (String) adapter.packageManager;
                // Clicking the already selected app clears the selection
                boolean select = !packageName.equals(selectedPackage);
                List currentList = adapter.differ.currentList;
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // This finds the row of the previously selected package so it can be redrawn. When
                // nothing is selected, packageManager is null, no package matches, and i ends as -1.
                Iterator it = currentList.iterator();
                // Example: with the list [a, b, c] and b selected, the loop stops with i = 1. With
                // nothing matching, it ends with i = -1.
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (((AppInfo) it.next()).packageName.equals((String) adapter.packageManager)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                // The selection is updated before the notifications so the rebinds see the new
                // selection.
                adapter.packageManager = select ? packageName : null;
                AdapterObservable observable = adapter.observable;
                if (i != -1) {
                    // This redraws the old selection so it loses its highlight. When the clicked
                    // app was already selected, the row clicked here is the same one.
                    observable.notifyItemRangeChanged(i, 1, null);
                }
                // The clicked row is always redrawn, whether it was just selected or just cleared.
                observable.notifyItemRangeChanged(holder.getAdapterPosition(), 1, null);
                ((AppSelectHandler) adapter.context).invoke(packageName, item.appName, holder.getAdapterPosition(), Boolean.valueOf(select));
                return;
            default:
                PasswordDialogBinding form = (PasswordDialogBinding) owner;
                Dialog alertDialog = (AlertDialog) dialogObj;
                SetupActivity setup = (SetupActivity) setupActivityObj;

                Intrinsics.checkNotNullParameter(setup, "this$0");
                // When validation fails, nothing happens and the dialog stays open.
                if (form.validate()) {
                    try {
                        AppUtilsKt.logDebug("设置密码认证");
                        AuthManager authManager = AuthManager.INSTANCE;
                        Editable editable = ((TextInputEditText) form.input).getText();
                        // A missing Editable is treated as an empty password, not passed on as
                        // null.
                        String password = editable != null ? editable.toString() : null;
                        if (password == null) {
                            password = "";
                        }
                        // This runs before dismiss, so a failure here leaves the dialog open and
                        // onSetupComplete is never called.
                        AuthManager.setupPassword(password);
                        alertDialog.dismiss();
                        setup.onSetupComplete();
                    } catch (Exception e) {
                        // Any exception from setup is caught, logged and shown through
                        // SetupActivity.
                        AppUtilsKt.logErrorWithThrowable("设置密码失败", e);
                        setup.showError("设置密码失败: " + e.getMessage());
                    }
                }
                return;
        }
    }
}
