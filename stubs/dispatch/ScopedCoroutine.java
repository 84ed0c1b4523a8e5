/**
 * Stand-in name for kotlinx.coroutines.internal.ScopeCoroutine (tryComplete = makeCompletingOnce, internal
 * there); COMPLETING_ALREADY stands for the marker makeCompletingOnce returns when the job is already
 * completing (private in kotlinx's JobSupport).
 */
package dispatch;

public interface ScopedCoroutine extends kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation {
    Object COMPLETING_ALREADY = new Object();

    Object tryComplete(Object state);
}
