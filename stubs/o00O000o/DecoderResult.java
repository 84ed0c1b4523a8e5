/** Stand-in name for com.google.zxing.common.DecoderResult (see common.DecodeResult). */
package o00O000o;

import java.util.List;

public class DecoderResult extends common.DecodeResult {
    public DecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel) {
        super(rawBytes, text, byteSegments, ecLevel);
    }
}
