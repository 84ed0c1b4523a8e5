/** Stand-in name for kotlin.coroutines.Continuation. */
package continuation;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
