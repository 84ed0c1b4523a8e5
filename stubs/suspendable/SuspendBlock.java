/** Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda; create takes and gives callback.ContinuationCallback. */
package suspendable;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements callback.ContinuationCallback<Object> {
    public SuspendBlock(int arity, callback.ContinuationCallback completion) {
        super(arity, completion);
    }

    public abstract callback.ContinuationCallback create(Object value, callback.ContinuationCallback completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        callback.ContinuationCallback<Object> bridged = coroutine.ContinuationBridge.wrap(completion, callback.ContinuationCallback.class);
        return create(value, bridged);
    }
}
