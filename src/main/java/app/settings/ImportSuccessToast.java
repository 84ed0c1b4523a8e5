/*
 * Coroutine body that shows the import-success toast from the fragment's context. Its code matches
 * ImportSuccessNotifier step for step, so the two show the same import_success string and either
 * can be launched for the same effect.
 */
package app.settings;

import android.widget.Toast;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the import-success toast. invoke builds a fresh copy through create and runs it straight
 * through invokeSuspend with the unit result.
 */
public final class ImportSuccessToast extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The only state, passed unchanged into every copy.
     */
    public final DataSettingsFragment settingsFragment;

    public ImportSuccessToast(DataSettingsFragment dataSettingsFragment, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ImportSuccessToast importSuccessToast = (ImportSuccessToast) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        importSuccessToast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        return new ImportSuccessToast(this.settingsFragment, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The marker is unused because the body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so no toast is shown in that case.
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        // requireContext throws if the fragment is detached by the time the body runs.
        Toast.makeText(dataSettingsFragment.requireContext(), R.string.import_success, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
