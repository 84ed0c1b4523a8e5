/** Stand-in name for kotlin.coroutines.Continuation. */
package callback;

public interface ContinuationCallback<T> extends kotlin.coroutines.Continuation<T> {
}
