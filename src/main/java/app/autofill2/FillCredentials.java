/*
 * A coroutine body that calls fillCredentials once with a copy of the field list, the service, the
 * package name and the fill callback. label tracks progress: 0 starts the call, 1 means
 * fillCredentials suspended and has since resumed, and any other value is an error. invoke builds
 * a fresh instance per run through create, so the captured arguments are shared but each run has
 * its own label.
 */
package app.autofill2;

import android.service.autofill.FillCallback;

import java.util.ArrayList;
import java.util.List;

import dev.galletix.codebook.autofill.CodeBookAutofillService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The service's fill task: runs fillCredentials, which answers the callback. */
public final class FillCredentials extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final List<AutofillField> fields;
    public final CodeBookAutofillService service;
    public final String packageName;
    public final FillCallback callback;

    public FillCredentials(List<AutofillField> fields, CodeBookAutofillService service, String packageName, FillCallback callback, Continuation continuation) {
        super(2, continuation);
        this.fields = fields;
        this.service = service;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FillCredentials) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new FillCredentials(this.fields, this.service, this.packageName, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failed result passed into the first step is rethrown rather than ignored.
                ResultKt.throwOnFailure(outcome);
                this.label = 1;
                // The list is copied so fillCredentials works on its own ArrayList, not the
                // caller's list.
                if (FillCredentialsKt.fillCredentials(new ArrayList<>(this.fields), this.service, this.packageName, this.callback, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // On resumption the outcome is fillCredentials' result; a failure is rethrown,
                // otherwise the task ends with Unit.
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
