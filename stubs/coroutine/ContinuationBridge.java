/**
 * Hands a real kotlin.coroutines.Continuation on under the fake Continuation names, so a
 * continuation made by the Kotlin runtime can enter code typed with those names.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationBridge implements oo0O.OooO0Oo_2, continuation.Continuation,
        continuation.ContinuationCallback, callback.ContinuationCallback, context.ContinuationCallback,
        app.continuation.Completion, records.DeleteContinuation, tags.InsertContinuation,
        tasks.SaveContinuation, ResumeContinuation {
    private final Continuation delegate;

    private ContinuationBridge(Continuation delegate) {
        this.delegate = delegate;
    }

    /** Returns the continuation itself when it already has the wanted type, else a bridge. */
    public static <T> T wrap(Continuation continuation, Class<T> type) {
        if (continuation == null || type.isInstance(continuation)) {
            return type.cast(continuation);
        }
        return type.cast(new ContinuationBridge(continuation));
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
