/** Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda; create takes and gives continuation.ContinuationCallback. */
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.ContinuationCallback<Object> {
    public SuspendLambdaBase(int arity, continuation.ContinuationCallback completion) {
        super(arity, completion);
    }

    public abstract continuation.ContinuationCallback create(Object value, continuation.ContinuationCallback completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        continuation.ContinuationCallback<Object> bridged = coroutine.ContinuationBridge.wrap(completion, continuation.ContinuationCallback.class);
        return create(value, bridged);
    }
}
