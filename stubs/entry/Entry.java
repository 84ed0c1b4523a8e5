/** Stand-in name for kotlin.coroutines.CoroutineContext. */
package entry;

public interface Entry extends kotlin.coroutines.CoroutineContext {
}
