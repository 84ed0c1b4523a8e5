package app.settings;

import android.widget.Toast;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Behaves exactly like ImportSuccessToast: both show R.string.import_success. A change to one
 * message should be mirrored in the other.
 */
public final class ImportSuccessNotifier extends o00OOO00.OooO0o_2 implements o00OOOOo.OooOOOo_2 {
    public final DataSettingsFragment settingsFragment;

    public ImportSuccessNotifier(DataSettingsFragment dataSettingsFragment, oo0O.OooO0Oo_2 continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
    }

    @Override
    public final Object OooO(Object scope, Object completion) {
        ImportSuccessNotifier importSuccessNotifier = (ImportSuccessNotifier) OooO0o0((o00Oo000.OooOOoo_2) scope, (oo0O.OooO0Oo_2) completion);
        o00OO0o0.OooO result = o00OO0o0.OooO.OooO00o;
        importSuccessNotifier.OooOOOo(result);
        return result;
    }

    @Override
    public final oo0O.OooO0Oo_2 OooO0o0(Object value, oo0O.OooO0Oo_2 continuationCallback) {
        return new ImportSuccessNotifier(this.settingsFragment, continuationCallback);
    }

    @Override
    public final Object OooOOOo(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        // requireContext throws once the fragment is detached. A duration of 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(dataSettingsFragment.requireContext(), R.string.import_success, 0).show();
        return o00OO0o0.OooO.OooO00o;
    }
}
