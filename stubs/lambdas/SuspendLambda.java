/** Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda; create takes and gives continuation.Continuation. */
package lambdas;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.Continuation<Object> {
    public SuspendLambda(int arity, continuation.Continuation completion) {
        super(arity, completion);
    }

    public abstract continuation.Continuation create(Object value, continuation.Continuation completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        continuation.Continuation<Object> bridged = coroutine.ContinuationBridge.wrap(completion, continuation.Continuation.class);
        return create(value, bridged);
    }
}
