/** Stand-in name for androidx.core.view.ViewCompat (getZ). */
package view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
