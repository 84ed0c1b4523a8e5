/** Stand-in name for androidx.navigation.NavDestination.DeepLinkMatch (destination and matching arguments). */
package o00O0O;

import android.os.Bundle;

public class OooOo0o_2 {
    /** destination. */
    public final OooOo_2 OooO0oO;
    /** matchingArgs. */
    public final Bundle OooO0oo;

    public OooOo0o_2(OooOo_2 destination, Bundle matchingArgs) {
        this.OooO0oO = destination;
        this.OooO0oo = matchingArgs;
    }
}
