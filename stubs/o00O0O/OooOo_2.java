/** Stand-in name for androidx.navigation.NavDestination as the inlined NavigationUI.navigateUp reads it. */
package o00O0O;

import android.os.Bundle;

public class OooOo_2 {
    /** id. */
    public int OooOOO;
    /** parent. */
    public OooOoO_2 OooO0oo;

    /** addInDefaultArgs. */
    public Bundle OooO0oO(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
