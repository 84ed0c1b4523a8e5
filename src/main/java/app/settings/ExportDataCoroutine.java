/*
 * Runs the export as a resumable state machine whose label records where to continue: 0 starts
 * PasswordTransfer.exportData, 1 resumes after that call suspended, and 2 resumes after the
 * main-thread toast block. Each invoke goes through create, so every run starts at label 0 on a
 * fresh instance.
 */
package app.settings;

import android.net.Uri;

import app.backup.PasswordTransfer;
import app.scanner.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Writes the encrypted backup to uri with password, then shows on the main thread the success
 * toast (ExportSuccessToast) or, when the export threw, the failure toast.
 */
public final class ExportDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0, 1 or 2 means invokeSuspend was resumed without a started run, and it
     * throws IllegalStateException.
     */
    public int label;
    public final DataSettingsFragment fragment;
    public final Uri uri;
    public final String password;

    public ExportDataCoroutine(DataSettingsFragment fragment, Uri uri, String password, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
        this.password = password;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportDataCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy keeps fragment, uri and password and takes the caller's continuation, which
        // receives the final Unit.
        return (Continuation) new ExportDataCoroutine(this.fragment, this.uri, this.password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object toast;
        switch (this.label) {
            case 0:
            case 1:
                try {
                    if (this.label == 0) {
                        ResultKt.throwOnFailure(outcome);
                        // Set before the call so that, if exportData suspends, the resume enters
                        // the else branch instead of exporting twice.
                        this.label = 1;
                        if (PasswordTransfer.INSTANCE.exportData(this.uri, this.password, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        // A failure handed back on resume is rethrown inside the try, so it is
                        // logged and picks the failure toast just like a direct throw.
                        ResultKt.throwOnFailure(outcome);
                    }
                    toast = new ExportSuccessToast(this.fragment, null);
                } catch (Exception e) {
                    AppUtilsKt.logErrorWithThrowable("导出数据失败", e);
                    toast = new ExportFailureToast(this.fragment, null);
                }
                this.label = 2;
                // withContext runs the chosen toast block on the main dispatcher; label 2 makes a
                // resume after it only check for failure.
                if (BuildersKt.withContext(Dispatchers.getMain(), (Function2) toast, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
