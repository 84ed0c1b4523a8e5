/** Stand-in name for kotlin.coroutines.Continuation. */
package tasks;

public interface SaveContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
