/** Stand-in name for kotlinx.coroutines.Dispatchers (R8 name; OooO00o = Default, OooO0O0 = IO). */
package o00Oo000;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class OooOoOO_2 {
    public static final o00Oo0o.OooO0Oo_2 OooO00o = new o00Oo0o.OooO0Oo_2(Dispatchers.getDefault());
    public static final CoroutineDispatcher OooO0O0 = Dispatchers.getIO();

    private OooOoOO_2() {
    }
}
