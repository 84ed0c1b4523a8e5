/** Stand-in name for com.google.zxing.BinaryBitmap: hands on to the real one. */
package app.scan.result;

import com.google.zxing.common.BitMatrix;

public final class BinaryBitmap {
    public final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(com.google.zxing.BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        try {
            return bitmap.getBlackMatrix();
        } catch (com.google.zxing.NotFoundException e) {
            throw new NotFoundException(e);
        }
    }
}
