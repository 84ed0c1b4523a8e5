/** Stand-in name for kotlinx.coroutines.internal.ScopeCoroutine (tryComplete = makeCompletingOnce, internal there). */
package dispatch;

public interface ScopedCoroutine extends kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation {
    Object tryComplete(Object state);
}
