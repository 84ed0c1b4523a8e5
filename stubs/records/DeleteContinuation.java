/** Stand-in name for kotlin.coroutines.Continuation. */
package records;

public interface DeleteContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
