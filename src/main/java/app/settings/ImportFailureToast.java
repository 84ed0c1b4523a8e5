/*
 * Coroutine body that shows a short toast saying the import failed, using the fragment's context.
 * invoke builds a new instance bound to the same fragment through create, runs invokeSuspend once
 * with Unit, and returns Unit whatever the body returns. The body never suspends.
 */
package app.settings;

import android.widget.Toast;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ImportFailureToast extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The only state. Every copy made by create shares this fragment.
     */
    public final DataSettingsFragment settingsFragment;

    public ImportFailureToast(DataSettingsFragment dataSettingsFragment, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ImportFailureToast importFailureToast = (ImportFailureToast) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        importFailureToast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        return new ImportFailureToast(this.settingsFragment, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The marker is unused because the body has no suspension point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the toast appears.
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        // requireContext throws if the fragment has been detached.
        Toast.makeText(dataSettingsFragment.requireContext(), R.string.import_failed, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
