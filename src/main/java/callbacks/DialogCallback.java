/*
 * Carries the TOTP edit dialog's result into the view model. invoke casts the saved value to
 * OtpAccount, picks add or update by whether an original account was given, and launches that
 * write in the view model's scope. The write is therefore cancelled only when the view model is
 * cleared. invoke returns Unit at once, without waiting for the write.
 */
package callbacks;

import androidx.lifecycle.ViewModelKt;

import app.account.AddTotpSuspend;
import app.account.TotpViewModel;
import app.account.UpdateTotpSuspend;
import app.scanner.AppUtilsKt;
import app.vault.OtpAccount;
import dev.galletix.codebook.ui.fragment.TotpListFragment;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;

/**
 * Receives what an edit dialog saved. Kind 5: the TOTP dialog of the TOTP list; original is the
 * account that was edited, or null when a new one was added.
 */
public final class DialogCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object original;
    public final Object owner;

    public DialogCallback(int kind, Object original, Object owner) {
        super(1);
        this.kind = kind;
        this.original = original;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be an OtpAccount and owner a TotpListFragment, or these casts throw
        // ClassCastException.
        OtpAccount saved = (OtpAccount) value;
        TotpListFragment fragment = (TotpListFragment) this.owner;
        TotpViewModel viewModel = fragment.getViewModel();
        // A null original means a new account, so an insert is launched. Any non-null original
        // selects the update path, which is given only the saved account.
        if (this.original == null) {
            AppUtilsKt.logDebug("添加TOTP: appName=" + saved.getAppName());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTotpSuspend(viewModel, saved, null));
        } else {
            AppUtilsKt.logDebug("更新TOTP: appName=" + saved.getAppName());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTotpSuspend(viewModel, saved, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
