/** Stand-in name for com.google.zxing.aztec.detector.Detector: hands on to the real one. */
package barcode;

import com.google.zxing.NotFoundException;

import aztec.AztecDetectorResult;

public final class AztecDetector {
    private final com.google.zxing.aztec.detector.Detector detector;

    public AztecDetector(com.google.zxing.common.BitMatrix image) {
        this.detector = new com.google.zxing.aztec.detector.Detector(image);
    }

    public AztecDetectorResult detect(boolean isMirror) throws NotFoundException {
        com.google.zxing.aztec.AztecDetectorResult found = detector.detect(isMirror);
        return new AztecDetectorResult(found.getBits(), found.getPoints(), found.isCompact(),
                found.getNbDatablocks(), found.getNbLayers());
    }
}
