/** Stand-in name for kotlin.coroutines.Continuation. */
package tags;

public interface InsertContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
