/** Stand-in for androidx.navigation.NavDeepLinkRequest built from an intent. */
package navigation;

import android.content.Intent;

public class DeepLinkRequest {
    public final Intent intent;

    public DeepLinkRequest(Intent intent) {
        this.intent = intent;
    }
}
