/** Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda; create takes and gives app.continuation.Completion. */
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements app.continuation.Completion<Object> {
    public SuspendLambda(int arity, app.continuation.Completion completion) {
        super(arity, completion);
    }

    public abstract app.continuation.Completion create(Object value, app.continuation.Completion completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        app.continuation.Completion<Object> bridged = coroutine.ContinuationBridge.wrap(completion, app.continuation.Completion.class);
        return create(value, bridged);
    }
}
