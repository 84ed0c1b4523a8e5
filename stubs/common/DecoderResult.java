/** Stand-in name for com.google.zxing.common.DecoderResult (final in zxing): hands on to the real one. */
package common;

import java.util.ArrayList;
import java.util.List;

public class DecoderResult {
    public final com.google.zxing.common.DecoderResult result;
    public final byte[] rawBytes;
    public final String text;
    public final ArrayList byteSegments;
    public final String ecLevel;

    public DecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel) {
        this.result = new com.google.zxing.common.DecoderResult(rawBytes, text, byteSegments, ecLevel);
        this.rawBytes = rawBytes;
        this.text = text;
        // A copy, apart from the list result holds, which zxing keeps as given.
        this.byteSegments = byteSegments == null ? null : new ArrayList(byteSegments);
        this.ecLevel = ecLevel;
    }
}
