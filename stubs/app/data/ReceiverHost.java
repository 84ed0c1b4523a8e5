/*
 * Only holds the context it is given.
 */
package app.data;

import android.content.Context;

/** Stand-in name for AppCompatDelegateImpl as its night-mode manager reads it (the context). */
public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}
