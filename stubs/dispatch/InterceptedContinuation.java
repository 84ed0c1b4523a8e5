/** Stand-in name for kotlinx.coroutines.internal.DispatchedContinuation (internal there): resumes through the dispatcher. */
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class InterceptedContinuation implements Continuation {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public InterceptedContinuation(kotlinx.coroutines.CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(final Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            // Resumes on the caller's stack; kotlinx instead runs an undispatched resume through a
            // thread-local event loop.
            continuation.resumeWith(result);
        }
    }
}
