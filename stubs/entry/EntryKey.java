/** Stand-in name for kotlin.coroutines.CoroutineContext.Key. */
package entry;

public interface EntryKey extends kotlin.coroutines.CoroutineContext.Key {
}
