/*
 * Immutable point with float coordinates, compared by value, with a static helper that measures
 * the distance between two points through MathUtils.
 */
package app.scan.result;

import com.google.zxing.common.detector.MathUtils;

public class ScanPoint {
    public final float xCoord;
    public final float yCoord;

    public ScanPoint(float xCoord, float yCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }

    /**
     * Straight-line distance between the points; for example (0,0) and (3,4) give 5.
     */
    public static float distance(ScanPoint pointA, ScanPoint pointB) {
        return MathUtils.distance(pointA.xCoord, pointA.yCoord, pointB.xCoord, pointB.yCoord);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ScanPoint)) {
            return false;
        }
        ScanPoint otherPoint = (ScanPoint) other;
        return this.xCoord == otherPoint.xCoord && this.yCoord == otherPoint.yCoord;
    }

    @Override
    public final int hashCode() {
        // Mixes the raw float bit patterns, multiplying x by 31 before adding y, so swapping the
        // coordinates usually gives a different hash.
        return (Float.floatToIntBits(this.xCoord) * 31) + Float.floatToIntBits(this.yCoord);
    }

    @Override
    public final String toString() {
        return "(" + this.xCoord + "," + this.yCoord + ")";
    }
}
