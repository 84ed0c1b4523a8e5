/*
 * Serves as the main-thread block ExportDataCoroutine runs after a successful export: it logs a
 * debug message and shows the export_success toast from the fragment's context.
 */
package app.settings;

import android.widget.Toast;

import app.scanner.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import dev.galletix.codebook.R;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs once, with no suspension point. Its only job is to confirm an export that has already
 * finished.
 */
public final class ExportSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSettingsFragment fragment;

    public ExportSuccessToast(DataSettingsFragment dataSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = dataSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for each call, so no state is shared between runs.
        ExportSuccessToast successToast = (ExportSuccessToast)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit without looking at invokeSuspend's
        // result, which is Unit on every path of this body.
        successToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment is carried over and the new continuation replaces the one given to the
        // constructor, which ExportDataCoroutine passes as null.
        return new ExportSuccessToast(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failure was passed in, so the success toast appears only on a successful
        // resume. requireContext throws if the fragment has detached by then.
        ResultKt.throwOnFailure(obj);
        AppUtilsKt.logDebug("导出数据成功");
        // A short toast from a string resource; it must run on the main thread, which the
        // withContext call on the main dispatcher in ExportDataCoroutine provides.
        Toast.makeText(this.fragment.requireContext(), R.string.export_success, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
