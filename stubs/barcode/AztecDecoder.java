/** Stand-in name for com.google.zxing.aztec.decoder.Decoder: hands on to the real one. */
package barcode;

import com.google.zxing.FormatException;

import aztec.AztecDetectorResult;
import common.DecoderResult;

public final class AztecDecoder {
    public DecoderResult decode(AztecDetectorResult detectorResult) throws FormatException {
        com.google.zxing.common.DecoderResult decoded = new com.google.zxing.aztec.decoder.Decoder().decode(
                new com.google.zxing.aztec.AztecDetectorResult(detectorResult.bits,
                        detectorResult.points, detectorResult.compact, detectorResult.nbDatablocks,
                        detectorResult.nbLayers));
        return new DecoderResult(decoded.getRawBytes(), decoded.getText(), decoded.getByteSegments(),
                decoded.getECLevel());
    }
}
