/*
 * Coroutine body that shows an alert dialog for a failed import, using the fragment's context. The
 * message is the summary string, then a blank line, then the exception's message. invoke creates a
 * fresh copy for the given completion and runs invokeSuspend straight away with Unit; nothing
 * suspends. Unlike the toast bodies, invoke passes on whatever invokeSuspend returns instead of a
 * fixed Unit.
 */
package app.settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dev.galletix.codebook.R;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a dialog with the import-failure summary and the exception's message. The exception is
 * passed into every copy made by create.
 */
public final class ImportFailureDialog extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataSettingsFragment settingsFragment;
    /**
     * Held only to build the message text.
     */
    public final java.lang.Exception exception;

    public ImportFailureDialog(DataSettingsFragment dataSettingsFragment, java.lang.Exception exc, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.settingsFragment = dataSettingsFragment;
        this.exception = exc;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImportFailureDialog) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        return new ImportFailureDialog(this.settingsFragment, this.exception, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The marker is unused because there is no suspension point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        DataSettingsFragment dataSettingsFragment = this.settingsFragment;
        // requireContext throws if the fragment is detached when the body runs.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dataSettingsFragment.requireContext());
        builder.setTitle(R.string.import_failed);
        // Java string concatenation turns a null message into the text null. For example, an
        // exception with no message yields the summary, a blank line, then null.
        String message = dataSettingsFragment.getString(R.string.import_failed_summary) + "\n\n" + this.exception.getMessage();
        builder.setMessage(message);
        // The confirm button has no listener. invokeSuspend returns whatever builder.show() returns,
        // not the unit result.
        builder.setPositiveButton(R.string.confirm, null);
        return builder.show();
    }
}
