/** Stand-in for androidx.navigation.NavDeepLinkBuilder.DeepLinkDestination (id and arguments). */
package navigation;

import android.os.Bundle;

public class DeepLinkDestination {
    public final int destinationId;
    public final Bundle arguments;

    public DeepLinkDestination(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
