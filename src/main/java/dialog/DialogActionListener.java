/*
 * Handles a dialog button click by dispatching on an integer code to one of eleven branches, each
 * acting on the object passed in as target. The branches save a tag from the tag editor, ask for
 * camera permission for the OTP editor, close an activity, open a payment link, delete a vault
 * item from its detail screen, or save autofill hints. The caller picks the code and must pass a
 * target of the class that branch casts to, or the click fails with ClassCastException. The delete
 * branches share one shape: read the loaded item, start a delete coroutine in the view model's
 * scope, then dismiss.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;

import app.account.AccountViewModel;
import app.account.BankCardViewModel;
import app.account.TotpViewModel;
import app.account.DeleteAccountCoroutine;
import app.account.DeleteIdentityCoroutine;
import app.account.DeleteSshKeyCoroutine;
import app.account.DeleteTotpSuspend;
import app.account.IdentityViewModel;
import app.account.SshKeyViewModel;
import app.account.DeleteBankCardCoroutine;
import app.autofill3.AutofillHints;
import app.binding.MultiLayoutBinding;
import fragments.BaseDialogFragment;
import fragments.PermissionHost;
import fragments.PermissionRequest;
import app.main.MainScreenState;
import camera.CaptureManager;
import app.scanner.AppUtilsKt;
import app.settings.AppDetailFragment;
import app.settings.BankCardDetailFragment;
import app.settings.HintListFragment;
import app.settings.IdentityDetailFragment;
import app.settings.SshKeyDetailFragment;
import app.settings.TotpDetailFragment;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;
import app.vault.Tag;

import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.HintType;
import dev.galletix.codebook.ui.activity.AuthActivity;

import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import selection.DialogResultListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The only state is the two final fields, so one instance is built per button; onClick ignores its
 * int argument, so a shared instance runs the same branch whichever button was pressed.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0 to 9 pick a case, and every other value falls to the OTP delete branch in
     * default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on, cast inside onClick to that branch's class.
     */
    public final Object target;

    public DialogActionListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object owner = this.target;
        switch (this.type) {
            case 0:
                TagEditDialogFragment tagEditDialogFragment = (TagEditDialogFragment) owner;
                Intrinsics.checkNotNullParameter(tagEditDialogFragment, "this$0");
                MultiLayoutBinding tagEditDialogBinding = tagEditDialogFragment.binding;
                Intrinsics.checkNotNull(tagEditDialogBinding);
                // The name is taken as typed, with no blank check, so an empty name still produces
                // a tag.
                String name = String.valueOf(((TextInputEditText) tagEditDialogBinding.nameInput).getText());
                MultiLayoutBinding tagEditDialogBinding2 = tagEditDialogFragment.binding;
                Intrinsics.checkNotNull(tagEditDialogBinding2);
                String description = String.valueOf(((TextInputEditText) tagEditDialogBinding2.descriptionInput).getText());
                // A blank description such as "  " is stored as null rather than as whitespace.
                if (StringsKt.isBlank(description)) {
                    description = null;
                }
                Tag tag = tagEditDialogFragment.tag;
                // Editing keeps the existing tag's id; a new tag gets 0.
                long id = tag != null ? tag.getId() : 0L;
                Tag newTag = new Tag(id, name, 0, description, 52);
                // With no callback set the built tag is dropped; the AlertDialog still closes,
                // since its positive button dismisses it by default.
                DialogResultListener listener = tagEditDialogFragment.callback;
                if (listener != null) {
                    listener.onSelected(newTag);
                    return;
                }
                return;
            case 1:
                BaseDialogFragment fragment = (TotpEditDialog) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String[] permissions = {"android.permission.CAMERA"};
                // Requesting permissions needs an attached activity, so a detached fragment throws
                // here instead of launching.
                if (fragment.activity == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                PermissionHost permissionHost = fragment.getPermissionHost();
                if (permissionHost.launcher != null) {
                    // A PermissionRequest carrying this fragment's who and code 100 is queued
                    // before the launch.
                    PermissionRequest permissionRequest = new PermissionRequest(fragment.who, 100);
                    permissionHost.pendingRequests.addLast(permissionRequest);
                    permissionHost.launcher.launch(permissions);
                    return;
                }
                // With no launcher registered, no permission request is made and the click has no
                // further effect.
                permissionHost.fallback.getClass();
                return;
            case 2:
                ((CaptureManager) owner).activity.finish();
                return;
            case 3:
                AuthActivity authActivity = (AuthActivity) owner;
                Intrinsics.checkNotNullParameter(authActivity, "this$0");
                authActivity.finish();
                return;
            case 4:
                MainScreenState mainScreenState = (MainScreenState) owner;
                Intrinsics.checkNotNullParameter(mainScreenState, "this$0");
                Context context = mainScreenState.activity;
                // startActivity throws when no installed app handles the ACTION_VIEW URI; the
                // catch turns that into a short toast instead of a crash.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.com/YOUR_PAYMENT_CODE")));
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, R.string.not_install_alipay, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 5:
                AppDetailFragment appDetailFragment = (AppDetailFragment) owner;
                Intrinsics.checkNotNullParameter(appDetailFragment, "this$0");
                // app is a lateinit property, so reading it before it is set raises
                // UninitializedPropertyAccessException here, before any delete starts.
                PasswordEntry passwordEntry = appDetailFragment.app;
                if (passwordEntry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                AppUtilsKt.logDebug("确认删除: appName=" + passwordEntry.getAppName());
                AccountViewModel viewModel = appDetailFragment.getViewModel();
                PasswordEntry passwordEntry2 = appDetailFragment.app;
                if (passwordEntry2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // launch only starts the delete and dismiss follows at once, so the screen closes
                // without waiting for the delete to finish; the coroutine is bound to the view
                // model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountCoroutine(viewModel, passwordEntry2, null));
                appDetailFragment.dismiss();
                return;
            case 6:
                BankCardDetailFragment bankCardDetailFragment = (BankCardDetailFragment) owner;
                Intrinsics.checkNotNullParameter(bankCardDetailFragment, "this$0");
                // Same read, launch and dismiss order as the account delete above, with the bank
                // card as the item.
                BankCard bankCard = bankCardDetailFragment.bankCard;
                if (bankCard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankCard");
                    throw null;
                }
                AppUtilsKt.logDebug("确认删除: bankName=" + bankCard.getBankName());
                BankCardViewModel viewModel2 = bankCardDetailFragment.getViewModel();
                BankCard bankCard2 = bankCardDetailFragment.bankCard;
                if (bankCard2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankCard");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBankCardCoroutine(viewModel2, bankCard2, null));
                bankCardDetailFragment.dismiss();
                return;
            case 7:
                HintListFragment hintListFragment = (HintListFragment) owner;
                Intrinsics.checkNotNullParameter(hintListFragment, "this$0");
                Set defaultHints = AutofillHints.usernameHints;
                HintType hintType = hintListFragment.hintType;
                if (hintType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hintType");
                    throw null;
                }
                // Persists the current in-memory set for this list's hint type: USERNAME saves
                // usernameHints, PASSWORD saves passwordHints, and any other type saves nothing.
                switch (hintType) {
                    case USERNAME:
                        AutofillHints.saveUsernameHints(AutofillHints.usernameHints);
                        break;
                    case PASSWORD:
                        AutofillHints.savePasswordHints(AutofillHints.passwordHints);
                        break;
                    default:
                        break;
                }
                return;
            case 8:
                IdentityDetailFragment identityDetailFragment = (IdentityDetailFragment) owner;
                Intrinsics.checkNotNullParameter(identityDetailFragment, "this$0");
                // Same delete order again, here for an identity.
                Identity identity = identityDetailFragment.identity;
                if (identity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("identity");
                    throw null;
                }
                AppUtilsKt.logDebug("确认删除: name=" + identity.getName());
                IdentityViewModel viewModel3 = identityDetailFragment.getViewModel();
                Identity identity2 = identityDetailFragment.identity;
                if (identity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("identity");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteIdentityCoroutine(viewModel3, identity2, null));
                identityDetailFragment.dismiss();
                return;
            case 9:
                SshKeyDetailFragment sshKeyDetailFragment = (SshKeyDetailFragment) owner;
                Intrinsics.checkNotNullParameter(sshKeyDetailFragment, "this$0");
                // Unlike the other delete branches this one logs nothing and reads sshKey only
                // once, after fetching the view model.
                SshKeyViewModel viewModel4 = sshKeyDetailFragment.getViewModel();
                SshKey sshKey = sshKeyDetailFragment.sshKey;
                if (sshKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSshKeyCoroutine(viewModel4, sshKey, null));
                sshKeyDetailFragment.dismiss();
                return;
            default:
                // Reached for code 10 and for any code outside 0 to 9; the target must then be a
                // TotpDetailFragment.
                TotpDetailFragment totpDetailFragment = (TotpDetailFragment) owner;
                Intrinsics.checkNotNullParameter(totpDetailFragment, "this$0");
                OtpAccount otpAccount = totpDetailFragment.totp;
                if (otpAccount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
                AppUtilsKt.logDebug("确认删除: appName=" + otpAccount.getAppName());
                TotpViewModel viewModel5 = totpDetailFragment.getViewModel();
                OtpAccount otpAccount2 = totpDetailFragment.totp;
                // totp is read twice; this second check guards the launch itself, and a null here
                // throws instead of deleting.
                if (otpAccount2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteTotpSuspend(viewModel5, otpAccount2, null));
                    totpDetailFragment.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
        }
    }
}
