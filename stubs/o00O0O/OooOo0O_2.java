/** Stand-in name for androidx.navigation.NavDeepLinkBuilder.DeepLinkDestination (id and arguments). */
package o00O0O;

import android.os.Bundle;

public class OooOo0O_2 {
    public final int destinationId;
    public final Bundle arguments;

    public OooOo0O_2(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
