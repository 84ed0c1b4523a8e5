package o000o00o;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in name for Snackbar: OooO0o(view, text) = make(view, text, LENGTH_SHORT), OooO0oO() = show(). */
public class OooO0oo_2 {
    public final Snackbar snackbar;

    private OooO0oo_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static OooO0oo_2 OooO0o(View view, CharSequence text) {
        return new OooO0oo_2(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void OooO0oO() {
        snackbar.show();
    }
}
