/** Stand-in name for kotlinx.coroutines.Job (R8 name; OooO00o = cancel). */
package o00Oo000;

import java.util.concurrent.CancellationException;

public interface OoooOo0_2 {
    void OooO00o(CancellationException cause);
}
