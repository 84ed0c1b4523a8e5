package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in name for ContextCompat.checkSelfPermission. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
