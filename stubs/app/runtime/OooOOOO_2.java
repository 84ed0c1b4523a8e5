/** Stand-in name for kotlinx.coroutines.Dispatchers (R8 name; OooO00o = Main). */
package app.runtime;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class OooOOOO_2 {
    public static final MainCoroutineDispatcher OooO00o = Dispatchers.getMain();

    private OooOOOO_2() {
    }
}
