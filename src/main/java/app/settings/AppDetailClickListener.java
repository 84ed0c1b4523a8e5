/*
 * One click listener for the buttons of the account detail dialog, where index picks the action. 0
 * closes the dialog, 1 copies the account name, 2 toggles password visibility, 3 copies the
 * password, 4 copies the URL, 5 opens the URL, and any other value copies the remark. Actions 2
 * and 3 share the fragment's cached decrypted password, so whichever runs first decrypts it and
 * the other reuses it. Any action that needs the fragment's entry throws the
 * uninitialized-property exception when app is unset. Copies are confirmed with a snackbar or a
 * toast.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dev.galletix.codebook.R;

import androidx.fragment.app.DialogFragment;
import app.account.AccountViewModel;
import app.binding.FragmentAppDetailBinding;
import app.scanner.AppUtilsKt;
import app.vault.PasswordEntry;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class AppDetailClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 5 fall into the default branch and all copy the remark.
     */
    public final int index;
    public final AppDetailFragment owner;

    public AppDetailClickListener(AppDetailFragment appDetailFragment, int i) {
        this.index = i;
        this.owner = appDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 1:
                AppDetailFragment detailFragment = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                PasswordEntry entry = detailFragment.app;
                if (entry != null) {
                    detailFragment.copyToClipboard(entry.getAccountName());
                    String copiedMessage = detailFragment.getString(R.string.copy_success);
                    Intrinsics.checkNotNullExpressionValue(copiedMessage, "getString(...)");
                    FragmentAppDetailBinding homeBinding = detailFragment.binding;
                    // The binding must still exist, meaning the dialog's view has not been
                    // destroyed. Otherwise checkNotNull throws NullPointerException before the
                    // snackbar is shown.
                    Intrinsics.checkNotNull(homeBinding);
                    Snackbar.make(homeBinding.root, copiedMessage, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 2:
                AppDetailFragment detailFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment2, "this$0");
                // passwordShown means the password is shown, and it is flipped before use. Decryption
                // runs only on a reveal while password is null, so the plain text is cached for
                // later toggles and copies.
                boolean wasShown = detailFragment2.passwordShown;
                detailFragment2.passwordShown = !wasShown;
                // Example, starting hidden with nothing cached: the first click decrypts and shows
                // the password. The second click masks it and leaves the cache alone. The third
                // click shows the cached text without decrypting again.
                if (!wasShown && detailFragment2.password == null) {
                    AppUtilsKt.logDebug("解密密码");
                    AccountViewModel viewModel = detailFragment2.getViewModel();
                    PasswordEntry entry2 = detailFragment2.app;
                    if (entry2 != null) {
                        detailFragment2.password = viewModel.decryptPassword(entry2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                }
                FragmentAppDetailBinding homeBinding2 = detailFragment2.binding;
                Intrinsics.checkNotNull(homeBinding2);
                String shownText;
                if (detailFragment2.passwordShown) {
                    AppUtilsKt.logDebug("显示密码");
                    shownText = detailFragment2.password;
                } else {
                    AppUtilsKt.logDebug("隐藏密码");
                    // The mask is always eight dots, so its length says nothing about the real
                    // password's length.
                    shownText = "••••••••";
                }
                homeBinding2.tvPassword.setText(shownText);
                // The icon uses the off variant while the password is visible and the plain
                // variant while it is masked, so it stays in step with passwordShown.
                int iconRes = detailFragment2.passwordShown ? R.drawable.ic_visibility_off : R.drawable.ic_visibility;
                homeBinding2.btnTogglePassword.setIconResource(iconRes);
                return;
            case 3:
                AppDetailFragment detailFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment3, "this$0");
                // Copying also decrypts on demand and fills the same cache, so a later reveal
                // shows the text without another decryption.
                if (detailFragment3.password == null) {
                    AccountViewModel viewModel2 = detailFragment3.getViewModel();
                    PasswordEntry entry3 = detailFragment3.app;
                    if (entry3 != null) {
                        detailFragment3.password = viewModel2.decryptPassword(entry3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                }
                String password = detailFragment3.password;
                // The decrypted value is expected to be non-null. If decryptPassword yields null,
                // this throws NullPointerException and nothing is copied.
                Intrinsics.checkNotNull(password);
                detailFragment3.copyToClipboard(password);
                String copiedMessage2 = detailFragment3.getString(R.string.copy_success);
                Intrinsics.checkNotNullExpressionValue(copiedMessage2, "getString(...)");
                FragmentAppDetailBinding homeBinding3 = detailFragment3.binding;
                Intrinsics.checkNotNull(homeBinding3);
                Snackbar.make(homeBinding3.root, copiedMessage2, Snackbar.LENGTH_SHORT).show();
                return;
            case 4:
                AppDetailFragment detailFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment4, "this$0");
                PasswordEntry entry4 = detailFragment4.app;
                if (entry4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String url = entry4.getUrl();
                // When the entry has no URL, the click does nothing and shows no message.
                if (url != null) {
                    AppUtilsKt.logDebug("复制URL: ".concat(url));
                    detailFragment4.copyToClipboard(url);
                    Toast.makeText(detailFragment4.requireContext(), R.string.url_copied, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 5:
                AppDetailFragment detailFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment5, "this$0");
                PasswordEntry entry5 = detailFragment5.app;
                if (entry5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String url2 = entry5.getUrl();
                if (url2 != null) {
                    // Every failure while starting the viewer is caught, including a missing app
                    // for that URL. The failure is logged as a warning and shown as a short toast
                    // instead of crashing.
                    try {
                        AppUtilsKt.logDebug("打开URL: ".concat(url2));
                        detailFragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                        return;
                    } catch (Exception e) {
                        AppUtilsKt.logWarnWithThrowable("打开URL失败", e);
                        Toast.makeText(detailFragment5.requireContext(), R.string.open_url_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                AppDetailFragment detailFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(detailFragment6, "this$0");
                PasswordEntry entry6 = detailFragment6.app;
                if (entry6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String remark = entry6.getRemark();
                // A null remark makes the click silent, just as a missing URL does above.
                if (remark != null) {
                    AppUtilsKt.logDebug("复制备注");
                    detailFragment6.copyToClipboard(remark);
                    Toast.makeText(detailFragment6.requireContext(), R.string.remark_copied, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
