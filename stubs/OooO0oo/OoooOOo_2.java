/** Stand-in name for androidx.navigation.NavDeepLinkRequest built from an intent. */
package OooO0oo;

import android.content.Intent;

public class OoooOOo_2 {
    public final Intent intent;

    public OoooOOo_2(Intent intent) {
        this.intent = intent;
    }
}
