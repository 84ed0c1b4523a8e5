/** Stand-in name for kotlin.coroutines.CoroutineContext.Key. */
package adapter;

public interface Key extends kotlin.coroutines.CoroutineContext.Key {
}
