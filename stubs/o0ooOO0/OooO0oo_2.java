/** Stand-in name for androidx.room.DatabaseConfiguration (R8 name; OooO00o = context). */
package o0ooOO0;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public class OooO0oo_2 {
    public final DatabaseConfiguration config;
    public final Context OooO00o;

    public OooO0oo_2(DatabaseConfiguration config) {
        this.config = config;
        this.OooO00o = config.context;
    }
}
