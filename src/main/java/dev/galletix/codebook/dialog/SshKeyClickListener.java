/*
 * Handles the button clicks of an SSH key edit dialog, with one instance per button and actionId
 * choosing what a click does. Action 0 shows or hides the extra-options row and updates the toggle
 * button's label and icon. Action 1 reads every field, passes the values to the dialog's save
 * callback and closes the dialog. Action 2 only closes the dialog, action 3 calls
 * launchFilePicker(true) and any other value calls launchFilePicker(false). All state read or
 * changed lives in the owner dialog's binding and callback.
 */
package dev.galletix.codebook.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;
import app.binding.BankCardOrSshKeyBinding;
import app.scanner.AppUtilsKt;
import dev.galletix.codebook.ssh.SshKeySaveAction;
import dev.galletix.codebook.ui.view.TagSpinner;
import kotlin.text.StringsKt;
import dialog.SshKeyEditDialog;

public final class SshKeyClickListener implements View.OnClickListener {
    // Selects which of the dialog's buttons this listener handles.
    public final int actionId;
    /**
     * Dialog whose binding, callback, resources and dismiss method every action works through.
     */
    public final SshKeyEditDialog owner;

    /**
     * The dialog comes first and the action id second.
     */
    public SshKeyClickListener(SshKeyEditDialog sshKeyEditDialog, int i) {
        this.actionId = i;
        this.owner = sshKeyEditDialog;
    }

    @Override
    public final void onClick(View view) {
        SshKeyEditDialog sshKeyEditDialog;
        // n is reused in action 0 to hold the visibility value to apply.
        int n = this.actionId;
        boolean expanded = false;
        // Cases 0 to 2 and default all return, while case 3 has no body and leaves the switch to
        // reach the code after it. For example, actionId 3 calls launchFilePicker(true) and
        // actionId 7 calls launchFilePicker(false).
        switch (n) {
            default: {
                sshKeyEditDialog = this.owner;
                AppUtilsKt.logDebug("\u70b9\u51fb\u5bfc\u5165\u516c\u94a5\u6309\u94ae");
                sshKeyEditDialog.launchFilePicker(false);
                return;
            }
            case 0: {
                sshKeyEditDialog = this.owner;
                BankCardOrSshKeyBinding keyBinding = sshKeyEditDialog.binding;
                // expanded holds the state before the click, so a
                // visible row gets hidden and the button then offers to show options again.
                if (keyBinding.actionRow.getVisibility() == View.VISIBLE) {
                    expanded = true;
                }
                keyBinding = sshKeyEditDialog.binding;
                // For example, if the row was visible, expanded is true, so the row becomes GONE,
                // the label becomes show_more_options and the icon becomes ic_expand_more.
                n = expanded ? View.GONE : View.VISIBLE;
                keyBinding.actionRow.setVisibility(n);
                keyBinding = sshKeyEditDialog.binding;
                String string = sshKeyEditDialog.getString(expanded ? R.string.show_more_options : R.string.hide_more_options);
                keyBinding.secondButton.setText(string);
                keyBinding = sshKeyEditDialog.binding;
                Drawable drawable = sshKeyEditDialog.getResources().getDrawable(expanded ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
                keyBinding.secondButton.setIcon(drawable);
                AppUtilsKt.logDebug("\u70b9\u51fb\u5c55\u5f00\u6309\u94ae: expanded=" + expanded);
                return;
            }
            case 1: {
                sshKeyEditDialog = this.owner;
                AppUtilsKt.logDebug("\u70b9\u51fb\u4fdd\u5b58\u6309\u94ae");
                BankCardOrSshKeyBinding binding = sshKeyEditDialog.binding;
                // Name, privateKey and publicKey are passed even when blank.
                String name = String.valueOf(((TextInputEditText) binding.captionView).getText());
                binding = sshKeyEditDialog.binding;
                String privateKey = String.valueOf(((TextInputEditText) binding.headerView).getText());
                binding = sshKeyEditDialog.binding;
                String publicKey = String.valueOf(((TextInputEditText) binding.bodyView).getText());
                binding = sshKeyEditDialog.binding;
                // The key type is never turned into null, so an empty selection is passed on as an
                // empty string.
                String keyType = ((AutoCompleteTextView) binding.secondaryView).getText().toString();
                binding = sshKeyEditDialog.binding;
                String passphrase = String.valueOf(((TextInputEditText) binding.panelView).getText());
                // Optional fields that hold only whitespace are treated like empty ones, so " " is
                // passed as null.
                if (StringsKt.isBlank(passphrase)) {
                    passphrase = null;
                }
                binding = sshKeyEditDialog.binding;
                String host = String.valueOf(((TextInputEditText) binding.mainView).getText());
                if (StringsKt.isBlank(host)) {
                    host = null;
                }
                binding = sshKeyEditDialog.binding;
                String username = String.valueOf(((TextInputEditText) binding.infoView).getText());
                if (StringsKt.isBlank(username)) {
                    username = null;
                }
                binding = sshKeyEditDialog.binding;
                String remark = String.valueOf(((TextInputEditText) binding.footerView).getText());
                if (StringsKt.isBlank(remark)) {
                    remark = null;
                }
                binding = sshKeyEditDialog.binding;
                // The selected tag id is passed on exactly as the spinner reports it.
                long tagId = ((TagSpinner) binding.dividerView).getSelectedTagId();
                AppUtilsKt.logDebug("\u4fdd\u5b58SSH\u5bc6\u94a5: name=".concat(name));
                // The callback is stored as Object and cast here. When it is null, nothing is
                // saved, but the dialog still closes.
                Object callback = sshKeyEditDialog.callback;
                if (callback != null) {
                    ((SshKeySaveAction) callback).save(name, privateKey, publicKey, keyType, passphrase, host, username, remark, tagId);
                }
                // The dialog closes only after save returns, so the callback runs while the dialog
                // is still showing.
                sshKeyEditDialog.dismiss();
                return;
            }
            case 2: {
                sshKeyEditDialog = this.owner;
                AppUtilsKt.logDebug("\u70b9\u51fb\u53d6\u6d88\u6309\u94ae");
                sshKeyEditDialog.dismiss();
                return;
            }
            case 3:
        }
        // Only actionId 3 reaches this point.
        sshKeyEditDialog = this.owner;
        AppUtilsKt.logDebug("\u70b9\u51fb\u5bfc\u5165\u79c1\u94a5\u6309\u94ae");
        sshKeyEditDialog.launchFilePicker(true);
    }
}
