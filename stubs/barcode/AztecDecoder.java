/** Stand-in name for com.google.zxing.aztec.decoder.Decoder: hands on to the real one. */
package barcode;

import app.scan.result.FormatException;
import aztec.AztecDetectorResult;
import common.DecoderResult;

public final class AztecDecoder {
    public DecoderResult decode(AztecDetectorResult detectorResult) throws FormatException {
        com.google.zxing.common.DecoderResult decoded;
        try {
            decoded = new com.google.zxing.aztec.decoder.Decoder().decode(
                    new com.google.zxing.aztec.AztecDetectorResult(detectorResult.bits.matrix,
                            detectorResult.points, detectorResult.compact, detectorResult.nbDatablocks,
                            detectorResult.nbLayers));
        } catch (com.google.zxing.FormatException e) {
            throw new FormatException(e);
        }
        return new DecoderResult(decoded.getRawBytes(), decoded.getText(), decoded.getByteSegments(),
                decoded.getECLevel());
    }
}
