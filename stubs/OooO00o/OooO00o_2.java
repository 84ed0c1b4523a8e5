package OooO00o;

import android.view.View;

/** Stand-in name for androidx.viewbinding.ViewBindings; OooOo0o = findChildViewById. */
public class OooO00o_2 {
    public static <T extends View> T OooOo0o(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
