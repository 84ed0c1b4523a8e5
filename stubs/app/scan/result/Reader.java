/** Stand-in name for com.google.zxing.Reader, over the stand-in bitmap and result. */
package app.scan.result;

import java.util.EnumMap;

public interface Reader {
    Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, FormatException;

    void reset();
}
