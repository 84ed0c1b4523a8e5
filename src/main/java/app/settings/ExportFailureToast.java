/*
 * Coroutine body that shows a short toast saying the export failed, using the fragment's context.
 * invoke makes a new instance through create for the given completion, runs invokeSuspend on it
 * with Unit and returns Unit without suspending. requireContext throws if the fragment is detached
 * by the time this runs.
 */
package app.settings;

import android.widget.Toast;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the export-failed toast. Only the fragment is carried, so each copy made by create
 * behaves the same as the original.
 */
public final class ExportFailureToast extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The only state. create passes it on unchanged, so there is nothing else a copy could lose.
     */
    public final DataSettingsFragment settingsFragment;

    public ExportFailureToast(DataSettingsFragment dataSettingsFragment, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportFailureToast exportFailureToast = (ExportFailureToast) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        exportFailureToast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        return new ExportFailureToast(this.settingsFragment, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The suspension marker is read but never used, because the body has no suspension point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any toast is shown.
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        Toast.makeText(dataSettingsFragment.requireContext(), R.string.export_failed, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
