/** Stand-in name for kotlin.coroutines.CoroutineContext.Element (only its key is used). */
package runtime;

public interface Filter {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
