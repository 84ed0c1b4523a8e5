/** Stand-in name for kotlin.coroutines.Continuation. */
package coroutine;

public interface ResumeContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
