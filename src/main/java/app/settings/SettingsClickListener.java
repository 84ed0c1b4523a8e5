package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dev.galletix.codebook.R;

import Oooooo.OooOOO_2;
import app.account.AccountViewModel;
import app.binding.HomeBinding;
import app.scanner.AppUtilsKt;
import app.vault.PasswordEntry;
import o000o00o.OooO0oo_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for the detail fragment's controls, and index picks the action. 0 dismisses, 1
 * copies the account name, 2 toggles the password, 3 copies the password, 4 copies the URL, 5
 * opens the URL, and any other index copies the remark.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final AppDetailFragment owner;

    public SettingsClickListener(AppDetailFragment appDetailFragment, int i) {
        this.index = i;
        this.owner = appDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OooOOO_2 dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.OoooOo0(false, false);
                return;
            case 1:
                AppDetailFragment HomeBinding2 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding2, "this$0");
                PasswordEntry PasswordEntry2 = HomeBinding2.app;
                // A null app throws, so app must be set before any click arrives.
                if (PasswordEntry2 != null) {
                    HomeBinding2.copyToClipboard(PasswordEntry2.getAccountName());
                    String OooOOO2 = HomeBinding2.OooOOO(R.string.copy_success);
                    Intrinsics.checkNotNullExpressionValue(OooOOO2, "getString(...)");
                    HomeBinding HomeBinding3 = HomeBinding2.binding;
                    Intrinsics.checkNotNull(HomeBinding3);
                    OooO0oo_2.OooO0o(HomeBinding3.root, OooOOO2).OooO0oO();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 2:
                AppDetailFragment HomeBinding4 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding4, "this$0");
                // hasLoaded means the password is shown, and it is flipped before use. Decryption
                // runs only on a reveal while pendingKey is null, so the plain text is cached for
                // later toggles and copies.
                boolean wasShown = HomeBinding4.hasLoaded;
                HomeBinding4.hasLoaded = !wasShown;
                if (!wasShown && HomeBinding4.pendingKey == null) {
                    AppUtilsKt.logDebug("解密密码");
                    AccountViewModel AccountViewModel2 = HomeBinding4.getViewModel();
                    PasswordEntry PasswordEntry3 = HomeBinding4.app;
                    if (PasswordEntry3 != null) {
                        HomeBinding4.pendingKey = AccountViewModel2.decryptPassword(PasswordEntry3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                }
                HomeBinding HomeBinding5 = HomeBinding4.binding;
                Intrinsics.checkNotNull(HomeBinding5);
                String shownText;
                if (HomeBinding4.hasLoaded) {
                    AppUtilsKt.logDebug("显示密码");
                    shownText = HomeBinding4.pendingKey;
                } else {
                    AppUtilsKt.logDebug("隐藏密码");
                    // A fixed eight-dot mask, the same for any password length.
                    shownText = "••••••••";
                }
                HomeBinding5.labelText.setText(shownText);
                // The icon shows the next action: visibility_off while the password is visible.
                int i = HomeBinding4.hasLoaded ? R.drawable.ic_visibility_off : R.drawable.ic_visibility;
                HomeBinding5.senaryButton.setIconResource(i);
                return;
            case 3:
                AppDetailFragment HomeBinding7 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding7, "this$0");
                // Copying reuses the cached plain text, or decrypts once and caches it. This
                // matches the toggle path.
                if (HomeBinding7.pendingKey == null) {
                    AccountViewModel AccountViewModel3 = HomeBinding7.getViewModel();
                    PasswordEntry PasswordEntry4 = HomeBinding7.app;
                    if (PasswordEntry4 != null) {
                        HomeBinding7.pendingKey = AccountViewModel3.decryptPassword(PasswordEntry4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                }
                String str2 = HomeBinding7.pendingKey;
                Intrinsics.checkNotNull(str2);
                HomeBinding7.copyToClipboard(str2);
                String OooOOO3 = HomeBinding7.OooOOO(R.string.copy_success);
                Intrinsics.checkNotNullExpressionValue(OooOOO3, "getString(...)");
                HomeBinding HomeBinding8 = HomeBinding7.binding;
                Intrinsics.checkNotNull(HomeBinding8);
                OooO0oo_2.OooO0o(HomeBinding8.root, OooOOO3).OooO0oO();
                return;
            case 4:
                AppDetailFragment HomeBinding9 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding9, "this$0");
                PasswordEntry PasswordEntry5 = HomeBinding9.app;
                if (PasswordEntry5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String url = PasswordEntry5.getUrl();
                // A null URL is a silent no-op with no toast. Case 5 and the remark case behave
                // the same way.
                if (url != null) {
                    AppUtilsKt.logDebug("复制URL: ".concat(url));
                    HomeBinding9.copyToClipboard(url);
                    Toast.makeText(HomeBinding9.OoooO00(), R.string.url_copied, 0).show();
                    return;
                }
                return;
            case 5:
                AppDetailFragment HomeBinding10 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding10, "this$0");
                PasswordEntry PasswordEntry6 = HomeBinding10.app;
                if (PasswordEntry6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String url2 = PasswordEntry6.getUrl();
                if (url2 != null) {
                    // Any exception from parsing or starting the view intent, such as no app for
                    // the scheme, is logged and shown as a toast instead of crashing.
                    try {
                        AppUtilsKt.logDebug("打开URL: ".concat(url2));
                        HomeBinding10.o000oOoO(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                        return;
                    } catch (Exception e) {
                        AppUtilsKt.logWarnWithThrowable("打开URL失败", e);
                        Toast.makeText(HomeBinding10.OoooO00(), R.string.open_url_failed, 0).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                AppDetailFragment HomeBinding11 = (AppDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(HomeBinding11, "this$0");
                PasswordEntry PasswordEntry7 = HomeBinding11.app;
                if (PasswordEntry7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String remark = PasswordEntry7.getRemark();
                if (remark != null) {
                    AppUtilsKt.logDebug("复制备注");
                    HomeBinding11.copyToClipboard(remark);
                    Toast.makeText(HomeBinding11.OoooO00(), R.string.remark_copied, 0).show();
                    return;
                }
                return;
        }
    }
}
