package common;

/**
 * Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder); distance is zxing's
 * MathUtils.distance.
 */
public class ViewFinder extends views.ViewFinder {
    public static float distance(float aX, float aY, float bX, float bY) {
        return com.google.zxing.common.detector.MathUtils.distance(aX, aY, bX, bY);
    }
}
