/*
 * Receives the seven fields of the account edit form and builds an updated copy of the fragment's
 * current entry. It then saves that copy on the view model's coroutine scope and closes the
 * dialog. The save runs asynchronously, so the dismissal does not wait for it. Because the work is
 * on the view model scope, it continues after the dialog closes.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewModel;
import app.account.UpdateAccountCoroutine;
import app.scanner.AppUtilsKt;
import app.vault.PasswordEntry;
import functions.Function7;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AccountUpdateCallback extends Lambda implements Function7 {
    public final AppDetailFragment owner;

    public AccountUpdateCallback(AppDetailFragment detailFragment) {
        super(7);
        this.owner = detailFragment;
    }

    @Override
    public final void invoke(String appName, String accountName, String password, String url, String remark, Object selectedPackage, Long tagId) {
        // selectedPackage arrives untyped and is cast. Any value that is neither null nor a String
        // throws ClassCastException before anything is logged or saved.
        String packageName = (String) selectedPackage;
        // Unboxing means a null tagId throws here.
        long tagIdValue = tagId.longValue();
        AppUtilsKt.logDebug("更新应用账号: appName=".concat(appName));
        AppDetailFragment fragment = this.owner;
        AccountViewModel accountViewModel = fragment.getViewModel();
        PasswordEntry entry = fragment.app;
        // app must have been set before the form is submitted. Otherwise the
        // uninitialized-property exception is thrown and nothing is saved or dismissed.
        if (entry != null) {
            // Copies the current entry with the edited fields. password is not stored in the copy but
            // passed to the update coroutine separately.
            PasswordEntry updated = PasswordEntry.copy(entry, appName, accountName, null, packageName, tagIdValue, url, remark, 0L, 777);
            BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UpdateAccountCoroutine(accountViewModel, updated, password, null));
            // Dismissal happens right after the launch, so any failure inside the update coroutine
            // surfaces after the dialog is gone.
            fragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }
}
