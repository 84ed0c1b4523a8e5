/** Stand-in for androidx.navigation.NavDestination as the inlined NavigationUI.navigateUp reads it. */
package navigation;

import android.os.Bundle;

public class UpDestination {
    public int id;
    public UpGraph parent;

    public Bundle addInDefaultArgs(Bundle args) {
        // Adds no default arguments, unlike NavDestination, and null gives an empty Bundle.
        return args == null ? new Bundle() : new Bundle(args);
    }
}
