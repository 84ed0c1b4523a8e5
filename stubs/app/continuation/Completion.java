/** Stand-in name for kotlin.coroutines.Continuation. */
package app.continuation;

public interface Completion<T> extends kotlin.coroutines.Continuation<T> {
}
