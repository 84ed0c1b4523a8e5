/** Stand-in for androidx.navigation.NavDestination.DeepLinkMatch (destination and matching arguments). */
package navigation;

import android.os.Bundle;

/**
 * Unlike the library class, it cannot rank matches.
 */
public class DeepLinkMatch {
    public final UpDestination destination;
    public final Bundle matchingArgs;

    public DeepLinkMatch(UpDestination destination, Bundle matchingArgs) {
        this.destination = destination;
        this.matchingArgs = matchingArgs;
    }
}
