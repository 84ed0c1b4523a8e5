/** Stand-in name for com.google.zxing.aztec.detector.Detector: hands on to the real one. */
package barcode;

import app.scan.result.NotFoundException;
import app.scan.result.ResultPoint;

import aztec.AztecDetectorResult;

import common.BitMatrix;

public final class AztecDetector {
    private final com.google.zxing.aztec.detector.Detector detector;

    public AztecDetector(com.google.zxing.common.BitMatrix image) {
        this.detector = new com.google.zxing.aztec.detector.Detector(image);
    }

    public AztecDetectorResult detect(boolean isMirror) throws NotFoundException {
        com.google.zxing.aztec.AztecDetectorResult found;
        try {
            found = detector.detect(isMirror);
        } catch (com.google.zxing.NotFoundException e) {
            throw new NotFoundException(e);
        }
        com.google.zxing.ResultPoint[] foundPoints = found.getPoints();
        ResultPoint[] points = new ResultPoint[foundPoints.length];
        for (int i = 0; i < foundPoints.length; i++) {
            points[i] = new ResultPoint(foundPoints[i].getX(), foundPoints[i].getY());
        }
        return new AztecDetectorResult(new BitMatrix(found.getBits()), points, found.isCompact(),
                found.getNbDatablocks(), found.getNbLayers());
    }
}
