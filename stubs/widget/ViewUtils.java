package widget;

import android.content.Context;

/** Stand-in name for com.google.android.material.internal.ViewUtils (dpToPx). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        return com.google.android.material.internal.ViewUtils.dpToPx(context, dp);
    }
}
