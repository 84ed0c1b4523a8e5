/*
 * Runs the import as a resumable state machine with the same labels as the export: 0 starts the
 * import, 1 resumes after it suspended, 2 resumes after the report block. Whether password is null
 * decides twice: which PasswordTransfer import runs, and which main-thread block reports the
 * outcome.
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
 * Imports from uri: an encrypted backup opened with password, or, when password is null, a
 * password CSV. Then, on the main thread, a success toast or the failure message (a dialog with
 * the error for a backup, a toast for a CSV).
 */
public final class ImportDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DataSettingsFragment fragment;
    public final Uri uri;
    /**
     * Null selects the CSV import and its success and failure toasts; any non-null value selects
     * the backup import, whose failure is reported in a dialog.
     */
    public final String password;

    public ImportDataCoroutine(DataSettingsFragment fragment, Uri uri, String password, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
        this.password = password;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImportDataCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ImportDataCoroutine(this.fragment, this.uri, this.password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result;
        switch (this.label) {
            case 0:
            case 1:
                try {
                    if (this.label == 0) {
                        ResultKt.throwOnFailure(outcome);
                        // Set before the call so a suspended import resumes into the else branch
                        // instead of importing twice.
                        this.label = 1;
                        Object done = this.password != null
                                ? PasswordTransfer.INSTANCE.importBackup(this.uri, this.password, this)
                                : PasswordTransfer.INSTANCE.importCsv(this.uri, this);
                        if (done == suspended) {
                            return suspended;
                        }
                    } else {
                        // A failure passed back on resume is rethrown here, inside the try, so it
                        // reaches the same catch as a direct throw.
                        ResultKt.throwOnFailure(outcome);
                    }
                    // Both success blocks get a null completion; withContext supplies the real
                    // continuation when it invokes them.
                    result = this.password != null
                            ? new ImportSuccessToast(this.fragment, null)
                            : new ImportSuccessNotifier(this.fragment, null);
                } catch (Exception e) {
                    AppUtilsKt.logErrorWithThrowable("导入数据失败", e);
                    // Only the backup path passes the exception on, so its dialog can show the
                    // error; the CSV path shows a plain toast.
                    result = this.password != null
                            ? new ImportFailureDialog(this.fragment, e, null)
                            : new ImportFailureToast(this.fragment, null);
                }
                this.label = 2;
                // withContext moves the chosen block to the main dispatcher; if it suspends, the
                // next resume arrives with label 2 and only checks for failure.
                if (BuildersKt.withContext(Dispatchers.getMain(), (Function2) result, this) == suspended) {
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
