package app.settings;

import androidx.lifecycle.OoooO0O_2;

import app.account.AccountViewModel;
import app.account.UpdateAccountCoroutine;
import app.scanner.AppUtilsKt;
import app.vault.PasswordEntry;
import o00OOOOo.OooOo00_2;
import o00Oo000.OooOo0_2;
import kotlin.jvm.internal.Intrinsics;
import oOooo0o.Lambda;

/**
 * Seven-argument callback that saves an edited account and then closes the dialog.
 */
public final class AccountUpdateCallback extends Lambda implements OooOo00_2 {
    public final AppDetailFragment owner;

    public AccountUpdateCallback(AppDetailFragment AppDetailFragment) {
        super(7);
        this.owner = AppDetailFragment;
    }

    @Override
    public final void OooO0o(String str, String str2, String str3, String str4, String str5, Object obj, Long l) {
        String str6 = (String) obj;
        // Unboxing means a null l throws here.
        long longValue = l.longValue();
        AppUtilsKt.logDebug("更新应用账号: appName=".concat(str));
        AppDetailFragment AppDetailFragment2 = this.owner;
        AccountViewModel _accountViewModel = AppDetailFragment2.getViewModel();
        PasswordEntry PasswordEntry2 = AppDetailFragment2.app;
        if (PasswordEntry2 != null) {
            // Copies the current entry with the edited fields. str3 is not stored in the copy but
            // passed to the update coroutine separately.
            PasswordEntry updated = PasswordEntry.copy$default(PasswordEntry2, str, str2, null, str6, longValue, str4, str5, 0L, 777);
            // The update is launched on a scope obtained from the view model, not from the
            // fragment.
            OooOo0_2.OooOO0O(OoooO0O_2.OooO0o(_accountViewModel), null, 0,
                    new UpdateAccountCoroutine(_accountViewModel, updated, str3, null), 3);
            // Dismissal does not wait for the update to finish.
            AppDetailFragment2.OoooOo0(false, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }
}
