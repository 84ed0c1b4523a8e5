package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in name for Snackbar.make(view, text, LENGTH_SHORT). */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    }

    public static Snackbar makeText(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    }
}
