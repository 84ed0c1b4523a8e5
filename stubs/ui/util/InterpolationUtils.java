package ui.util;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in name for Material's AnimationUtils.lerp(start, end, fraction). */
public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
