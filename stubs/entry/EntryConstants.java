/** Stand-in name for kotlin.coroutines.EmptyCoroutineContext (EMPTY = its instance). */
package entry;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EntryConstants {
    public static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    private EntryConstants() {
    }
}
