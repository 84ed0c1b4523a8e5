/** Stand-in name for kotlin.coroutines.Continuation. */
package continuation;

public interface ContinuationCallback<T> extends kotlin.coroutines.Continuation<T> {
}
