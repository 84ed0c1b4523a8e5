/** Stand-in name for kotlin.coroutines.CoroutineContext.Element. */
package entry;

public interface KeyedEntry extends Entry, kotlin.coroutines.CoroutineContext.Element {
}
