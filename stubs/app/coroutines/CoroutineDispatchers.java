/** Stand-in name for kotlinx.coroutines.Dispatchers (MAIN = Dispatchers.Main). */
package app.coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();

    private CoroutineDispatchers() {
    }
}
