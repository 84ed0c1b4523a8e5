/** Stand-in name for com.google.zxing.ResultPoint. */
package app.scan.result;

public class ResultPoint extends com.google.zxing.ResultPoint {
    public ResultPoint(float x, float y) {
        super(x, y);
    }
}
