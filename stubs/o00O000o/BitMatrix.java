/** Stand-in name for com.google.zxing.common.BitMatrix (see common.BitMatrix). */
package o00O000o;

public class BitMatrix extends common.BitMatrix {
    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        super(matrix);
    }
}
