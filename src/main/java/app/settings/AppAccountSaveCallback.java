/*
 * Saves the seven values from an account form through the fragment's view model. With no held
 * entry it launches an add coroutine with the raw fields. Otherwise it builds an updated copy of
 * the held entry and launches an update coroutine with that copy and the password. Both coroutines
 * run in the view model's scope, so they follow the view model's lifetime rather than this
 * callback's.
 */
package app.settings;

import app.account.AccountViewModel;
import app.account.AddAccountCoroutine;
import app.account.UpdateAccountCoroutine;
import app.scanner.AppUtilsKt;
import kotlinx.coroutines.BuildersKt;
import app.vault.PasswordEntry;

import androidx.lifecycle.ViewModelKt;

import dev.galletix.codebook.ui.fragment.AppListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AppAccountSaveCallback extends Lambda<Unit> implements Function7<String, String, String, String, String, Object, Long, Unit> {
    /**
     * When null, invoke adds a new account; when set, invoke updates a copy of this entry.
     */
    public final PasswordEntry accountHolder;
    public final AppListFragment fragment;

    public AppAccountSaveCallback(PasswordEntry accountHolder, AppListFragment fragment) {
        // Arity 7 matches the seven parameters of invoke.
        super(7);
        this.accountHolder = accountHolder;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String appName, String accountName, String password, String url, String remark, Object selectedPackage, Long tagId) {
        // selectedPackage must be a String or null, and tagId must not be null, or unboxing throws.
        String packageName = (String) selectedPackage;
        long tagIdValue = tagId.longValue();
        // A null holder means there is nothing to update, so a new account is added instead.
        if (accountHolder == null) {
            AppUtilsKt.logDebug("添加应用账号: appName=".concat(appName));
            AccountViewModel viewModel = fragment.getViewModel();
            // launch returns straight away and the add runs later, so this callback returns before
            // anything is saved.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAccountCoroutine(viewModel, appName, accountName, password, packageName, url, remark, tagIdValue, null));
            return Unit.INSTANCE;
        }
        AppUtilsKt.logDebug("更新应用账号: appName=".concat(appName));
        AccountViewModel viewModel = fragment.getViewModel();
        // The password value is not passed to copy. It reaches the update coroutine separately,
        // alongside the entry.
        PasswordEntry entry = PasswordEntry.copy(accountHolder, appName, accountName, null, packageName, tagIdValue, url, remark, 0L, 777);
        // The update coroutine gets the rebuilt entry, not accountHolder itself.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAccountCoroutine(viewModel, entry, password, null));
        return Unit.INSTANCE;
    }
}
