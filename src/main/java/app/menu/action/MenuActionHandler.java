/*
 * Routes UI events from several settings, detail and selection screens to the dialogs and
 * callbacks that those screens own. The integer type, fixed at construction, picks the branch that
 * onMenuItemClick runs, and each branch casts target to the screen class it expects.
 * onPreferenceClick and onChanged ignore type and always cast target to one fixed class. A detail
 * screen's Edit item decrypts the entry's secret fields through that screen's view model and
 * passes the resulting copy to an edit dialog. Its Delete item either opens a confirmation dialog
 * or hands off to the screen.
 */
package app.menu.action;

import common.CodeHelpers;

import androidx.appcompat.widget.Toolbar;

import callback.ChangeCallback;

import ui.ChangeReceiver;

import android.view.MenuItem;

import androidx.preference.Preference;

import dev.galletix.codebook.R;

import androidx.appcompat.widget.ActionMenuView;

import dialog.AccountEditFragment;
import dialog.AppSelectDialog;
import dialog.BankCardEditFragment;
import dialog.DialogActionListener;
import dialog.DispatchLambda;
import dialog.IdentityEditDialog;
import dialog.PasswordGeneratorFragment;
import dialog.SelectionCallback;
import dialog.SortDialogFragment;
import dialog.SshKeyEditDialog;
import dialog.TotpEditDialog;

import selection.DialogResultListener;

import app.scanner.AppUtilsKt;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;

import app.settings.AccountUpdateCallback;
import app.settings.AppDetailFragment;
import app.settings.AppearanceSettingsFragment;
import app.settings.BankCardDetailFragment;
import app.settings.EntrySaveCallback;
import app.settings.IdentityDetailFragment;
import app.settings.SshKeyDetailFragment;
import app.settings.TotpDetailFragment;

import prefs.PreferenceChangeListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

// Shared listener whose behaviour depends on the type it was created with; target is the owning screen or dialog.
public final class MenuActionHandler implements ChangeCallback, Toolbar.OnMenuItemClickListener, PreferenceChangeListener, MenuItem.OnMenuItemClickListener,
        ActionMenuView.OnMenuItemClickListener {
    /**
     * Selects the onMenuItemClick branch: 4, 5, 6, 8, 9 and 10 have their own branches, and any
     * other value falls through to the TOTP detail branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen branch casts to, or the cast throws
     * ClassCastException; a null target fails the not-null check in every handler.
     */
    public final Object target;

    public MenuActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used as a preference click listener; it works only when target is an
     * AppearanceSettingsFragment, whatever type holds.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        AppearanceSettingsFragment settingsFragment = (AppearanceSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        SortDialogFragment sortDialogFragment = new SortDialogFragment();
        // The listener is built with the settings fragment and the dialog itself, so the result
        // can be routed back to the settings screen.
        sortDialogFragment.listener = new DialogResultListener(2, settingsFragment, sortDialogFragment);
        // Shown on the parent fragment manager, so the dialog is managed alongside the settings
        // fragment rather than as its child.
        sortDialogFragment.show(settingsFragment.getParentFragmentManager(), "SortDialog");
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onChanged() {
        // Change notifications are forwarded to the receiver unchanged; type plays no part here.
        ChangeReceiver receiver = (ChangeReceiver) this.target;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        receiver.applyChange();
    }

    /**
     * One method serves the Toolbar, MenuItem and ActionMenuView click interfaces because all
     * three share this signature. True means the item was consumed, and false leaves unknown item
     * ids to other handlers.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            // Account edit screen: only the generate-password item is handled.
            case 4: {
                AccountEditFragment editFragment = (AccountEditFragment) this.target;
                Intrinsics.checkNotNullParameter(editFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_generate_password) {
                    AppUtilsKt.logDebug("点击生成密码按钮");
                    // The generator reports its result through this dispatcher, which is bound to
                    // the edit fragment with selector 0.
                    DispatchLambda onPasswordGeneratedListener = new DispatchLambda(0, editFragment);
                    PasswordGeneratorFragment passwordGeneratorFragment = new PasswordGeneratorFragment();
                    passwordGeneratorFragment.callback = onPasswordGeneratedListener;
                    // The generator goes on the child fragment manager, so it is tied to the edit
                    // fragment's lifecycle.
                    passwordGeneratorFragment.show(editFragment.getChildFragmentManager(), "password_generator");
                    return true;
                }
                return false;
            }
            // App picker dialog with Cancel and Confirm items.
            case 5: {
                AppSelectDialog selectDialog = (AppSelectDialog) this.target;
                Intrinsics.checkNotNullParameter(selectDialog, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_cancel) {
                    AppUtilsKt.logDebug("点击取消按钮");
                    selectDialog.dismiss();
                    return true;
                }
                if (itemId == R.id.action_confirm) {
                    // Confirm passes the current selectedPackage as it stands, with null as the
                    // second argument.
                    CodeHelpers.logDebug("点击确认按钮: selectedPackage=", selectDialog.selectedPackage);
                    SelectionCallback selectionCallback = selectDialog.selectionCallback;
                    // With no callback registered, the selection is dropped, but the dialog is
                    // still dismissed.
                    if (selectionCallback != null) {
                        selectionCallback.onSelected(selectDialog.selectedPackage, null);
                    }
                    selectDialog.dismiss();
                    return true;
                }
                return false;
            }
            // App detail screen: edit opens the account editor, and delete asks for confirmation
            // first.
            case 6: {
                AppDetailFragment detailFragment = (AppDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_edit) {
                    AppUtilsKt.logDebug("点击编辑对话框");
                    // If app is still null, the else path throws an uninitialized-property error
                    // naming "app"; the throw null after it is never reached.
                    PasswordEntry app = detailFragment.app;
                    if (app != null) {
                        // The editor receives the password from decryptPassword; every other slot
                        // gets null or 0, and the trailing int goes to copy along with them.
                        PasswordEntry edited = PasswordEntry.copy(app, null, null, detailFragment.getViewModel().decryptPassword(app), null, 0L, null, null, 0L, 1015);
                        // Once the edit is saved, the update callback reports back to this detail
                        // fragment.
                        AccountUpdateCallback updateCallback = new AccountUpdateCallback(detailFragment);
                        AccountEditFragment editFragment = new AccountEditFragment();
                        editFragment.account = edited;
                        editFragment.callback = updateCallback;
                        editFragment.show(detailFragment.getChildFragmentManager(), "app_edit");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Any item other than edit or delete is left unhandled.
                if (itemId != R.id.action_delete) {
                    return false;
                }
                AppUtilsKt.logDebug("点击删除对话框");
                AppUtilsKt.logDebug("显示删除确认对话框");
                // Confirmation dialog: Cancel has no listener, so it only closes the dialog, and
                // only the positive button runs the delete action.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext());
                builder.setTitle(R.string.delete_confirm_title);
                builder.setMessage(R.string.delete_confirm_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Selector 5 binds the delete action to the app detail fragment.
                builder.setPositiveButton(R.string.delete, new DialogActionListener(5, detailFragment));
                builder.show();
                return true;
            }
            // Bank card detail: delete skips the local dialog and calls the fragment's own
            // showDeleteDialog.
            case 8: {
                BankCardDetailFragment detailFragment = (BankCardDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_edit) {
                    BankCard bankCard = detailFragment.bankCard;
                    if (bankCard != null) {
                        // Both decryptCardNumber and decryptCvv feed the copy. The mask must stay
                        // consistent with which slots are passed as null or 0.
                        BankCard edited = BankCard.copy(bankCard, null, detailFragment.getViewModel().decryptCardNumber(bankCard), null, null, null, detailFragment.getViewModel().decryptCvv(bankCard), null, 0L, null, 0L, 4027);
                        // The second argument, 0, tells this save callback which kind of entry it
                        // is saving; the identity branch uses 1 and the SSH key branch uses 2.
                        EntrySaveCallback saveCallback = new EntrySaveCallback(detailFragment, 0);
                        BankCardEditFragment editFragment = new BankCardEditFragment();
                        editFragment.card = edited;
                        editFragment.saveCallback = saveCallback;
                        // As in the other branches, a null field throws instead of opening the
                        // editor.
                        editFragment.show(detailFragment.getChildFragmentManager(), "bank_card_edit");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bankCard");
                    throw null;
                }
                if (itemId == R.id.action_delete) {
                    detailFragment.showDeleteDialog();
                    return true;
                }
                return false;
            }
            // Identity detail screen: only the ID number is decrypted before editing.
            case 9: {
                IdentityDetailFragment detailFragment = (IdentityDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_edit) {
                    Identity identity = detailFragment.identity;
                    if (identity != null) {
                        // decryptIdNumber fills the second slot, and the remaining arguments are
                        // null or 0 with their own trailing int.
                        Identity edited = Identity.copy(identity, null, detailFragment.getViewModel().decryptIdNumber(identity), null, 0L, null, null, null, 0L, null, 0L, 4091);
                        EntrySaveCallback saveCallback = new EntrySaveCallback(detailFragment, 1);
                        IdentityEditDialog editDialog = new IdentityEditDialog();
                        editDialog.identity = edited;
                        editDialog.listener = saveCallback;
                        editDialog.show(detailFragment.getChildFragmentManager(), "identity_edit");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("identity");
                    throw null;
                }
                if (itemId != R.id.action_delete) {
                    return false;
                }
                AppUtilsKt.logDebug("显示删除确认对话框");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext());
                builder.setTitle(R.string.delete_confirm_title);
                builder.setMessage(R.string.delete_confirm_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Selector 8 sends the confirmed delete to the identity detail fragment.
                builder.setPositiveButton(R.string.delete, new DialogActionListener(8, detailFragment));
                builder.show();
                return true;
            }
            // SSH key detail screen: both the private key and the passphrase are decrypted for the
            // editor.
            case 10: {
                SshKeyDetailFragment detailFragment = (SshKeyDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_edit) {
                    AppUtilsKt.logDebug("点击编辑对话框");
                    SshKey sshKey = detailFragment.sshKey;
                    if (sshKey != null) {
                        // The SSH key fills a different pair of slots from the bank card: extra
                        // key first, then passphrase.
                        SshKey edited = SshKey.copy(sshKey, null, detailFragment.getViewModel().decryptPrivateKey(sshKey), null, null, detailFragment.getViewModel().decryptPassphrase(sshKey), null, null, 0L, null, 0L, 4059);
                        // Same callback class as the card and identity branches, distinguished
                        // here by 2.
                        EntrySaveCallback saveCallback = new EntrySaveCallback(detailFragment, 2);
                        SshKeyEditDialog editDialog = new SshKeyEditDialog();
                        editDialog.sshKey = edited;
                        editDialog.callback = saveCallback;
                        editDialog.show(detailFragment.getChildFragmentManager(), "ssh_key_edit");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                    throw null;
                }
                if (itemId != R.id.action_delete) {
                    return false;
                }
                AppUtilsKt.logDebug("点击删除对话框");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext());
                builder.setTitle(R.string.delete_confirm_title);
                builder.setMessage(R.string.delete_confirm_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Selector 9 binds the confirmed delete to the SSH key fragment.
                builder.setPositiveButton(R.string.delete, new DialogActionListener(9, detailFragment));
                builder.show();
                return true;
            }
            // Any type not matched above is treated as the TOTP detail screen, so a wrong type
            // ends in a ClassCastException here rather than returning false.
            default: {
                TotpDetailFragment detailFragment = (TotpDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_edit) {
                    AppUtilsKt.logDebug("点击编辑对话框");
                    OtpAccount otp = detailFragment.totp;
                    if (otp != null) {
                        // Only the secret is decrypted; it is passed in the first slot after the
                        // source, followed by two zero longs and the trailing int.
                        OtpAccount edited = OtpAccount.copy(otp, detailFragment.getViewModel().decryptSecret(otp), 0L, 0L, 32759);
                        // Unlike the other detail branches, the saved TOTP comes back through a
                        // dispatcher with selector 7, not through EntrySaveCallback.
                        DispatchLambda totpEditedListener = new DispatchLambda(7, detailFragment);
                        TotpEditDialog editDialog = new TotpEditDialog();
                        editDialog.entry = edited;
                        editDialog.saveCallback = totpEditedListener;
                        editDialog.show(detailFragment.getChildFragmentManager(), "totp_edit");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
                // Items other than edit and delete return false, just as in the other detail
                // branches.
                if (itemId != R.id.action_delete) {
                    return false;
                }
                AppUtilsKt.logDebug("点击删除对话框");
                AppUtilsKt.logDebug("显示删除确认对话框");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailFragment.requireContext());
                builder.setTitle(R.string.delete_confirm_title);
                builder.setMessage(R.string.delete_confirm_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Selector 10 routes the confirmed delete to the TOTP fragment.
                builder.setPositiveButton(R.string.delete, new DialogActionListener(10, detailFragment));
                builder.show();
                return true;
            }
        }
    }
}
