/** Stand-in name for kotlin.coroutines.Continuation. */
package context;

public interface ContinuationCallback<T> extends kotlin.coroutines.Continuation<T> {
}
