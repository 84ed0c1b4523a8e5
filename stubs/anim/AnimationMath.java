package anim;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in name for Material's AnimationUtils.lerp, with the fraction between the two values. */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(int startValue, float fraction, int endValue) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
