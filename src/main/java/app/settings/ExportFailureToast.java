package app.settings;

import android.widget.Toast;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Shows the export-failed toast. Only the fragment is carried, so each copy made by OooO0o0
 * behaves the same as the original.
 */
public final class ExportFailureToast extends o00OOO00.OooO0o_2 implements o00OOOOo.OooOOOo_2 {
    public final DataSettingsFragment settingsFragment;

    public ExportFailureToast(DataSettingsFragment dataSettingsFragment, oo0O.OooO0Oo_2 continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
    }

    @Override
    public final Object OooO(Object scope, Object completion) {
        ExportFailureToast exportFailureToast = (ExportFailureToast) OooO0o0((o00Oo000.OooOOoo_2) scope, (oo0O.OooO0Oo_2) completion);
        o00OO0o0.OooO result = o00OO0o0.OooO.OooO00o;
        exportFailureToast.OooOOOo(result);
        return result;
    }

    @Override
    public final oo0O.OooO0Oo_2 OooO0o0(Object value, oo0O.OooO0Oo_2 continuationCallback) {
        return new ExportFailureToast(this.settingsFragment, continuationCallback);
    }

    @Override
    public final Object OooOOOo(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        // requireContext throws if the fragment is no longer attached. A duration of 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(dataSettingsFragment.requireContext(), R.string.export_failed, 0).show();
        return o00OO0o0.OooO.OooO00o;
    }
}
