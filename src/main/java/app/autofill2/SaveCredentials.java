/*
 * A coroutine body that calls saveCredentials once with the package name, the username and
 * password, the service and the save callback. label works as a two-step state: 0 makes the call
 * and returns COROUTINE_SUSPENDED if saveCredentials suspends, and 1 is the resumption, which only
 * rethrows a failure. create makes a new instance with the same captured values for each run.
 */
package app.autofill2;

import android.service.autofill.SaveCallback;

import dev.galletix.codebook.autofill.CodeBookAutofillService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The service's save task: runs saveCredentials with the username and password the service found,
 * which answers the callback.
 */
public final class SaveCredentials extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String packageName;
    /**
     * Shared Ref holders; their element values are read when the task starts, not when it is
     * created.
     */
    public final Ref.ObjectRef username;
    public final CodeBookAutofillService service;
    public final Ref.ObjectRef password;
    public final SaveCallback callback;

    public SaveCredentials(String packageName, Ref.ObjectRef username, CodeBookAutofillService service, Ref.ObjectRef password, SaveCallback callback, Continuation continuation) {
        super(2, continuation);
        this.packageName = packageName;
        this.username = username;
        this.service = service;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveCredentials) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SaveCredentials(this.packageName, this.username, this.service, this.password, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(outcome);
                // Fresh Refs wrap the current values, so any change saveCredentials makes to
                // element lands in these new Refs, not in the ones the caller passed in.
                Ref.ObjectRef<String> usernameRef = new Ref.ObjectRef<>();
                // The cast assumes the element is a String or null; anything else throws
                // ClassCastException here.
                usernameRef.element = (String) this.username.element;
                Ref.ObjectRef<String> passwordRef = new Ref.ObjectRef<>();
                passwordRef.element = (String) this.password.element;
                this.label = 1;
                if (SaveCredentialsKt.saveCredentials(this.packageName, usernameRef, this.service, passwordRef, this.callback, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
