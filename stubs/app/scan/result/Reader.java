/** Stand-in name for com.google.zxing.Reader as the copied Aztec reader implements it (hints as an EnumMap). */
package app.scan.result;

import java.util.EnumMap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/**
 * Unlike zxing's Reader, there is no decode overload without hints.
 */
public interface Reader {
    Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, FormatException;

    void reset();
}
