/*
 * Finds and decodes an Aztec symbol in a binarized image by trying the detector twice: first with
 * detect(false), then with detect(true) only if that first attempt threw. If the retry also fails,
 * the first attempt's exception is rethrown, not the second's. On success, the points are reported
 * to an optional callback hint. Byte segments and the error-correction level are added as metadata
 * when the decoder supplied them.
 */
package aztec;

import java.util.ArrayList;
import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import app.scan.result.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import barcode.AztecDecoder;
import barcode.AztecDetector;

import common.DecoderResult;

/**
 * 这个实现可以检测并解码Aztec码，来自图像的二维条形码。
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, FormatException {
    AztecDetector detector = new AztecDetector(image.getBlackMatrix());
    ResultPoint[] points = null;
    DecoderResult decoderResult;
    // Failures from the first attempt are kept, not thrown, so the retry can run and the caller
    // still sees the earliest cause.
    NotFoundException nfe = null;
    FormatException fe = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.points;
      AztecDecoder decoder = new AztecDecoder();
      decoderResult = decoder.decode(detectorResult);
    } catch (NotFoundException e) {
      nfe = e;
      decoderResult = null;
    } catch (FormatException e) {
      fe = e;
      decoderResult = null;
    }

    try{
      // decoderResult is null here only when the first attempt threw, so a first-try success skips
      // the retry.
      if (decoderResult == null) {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.points;
        AztecDecoder decoder = new AztecDecoder();
        decoderResult = decoder.decode(detectorResult);
      }
    } catch (NotFoundException | FormatException e) {
      // Prefer the first attempt's exception.
      if (nfe != null) {
        throw nfe;
      }
      if (fe != null) {
        throw fe;
      }
      throw e;
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is non-null here because whichever attempt produced decoderResult assigned it
        // first.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.AZTEC, 0);
    ArrayList byteSegments = decoderResult.byteSegments;
    // Each metadata entry is added only when the decoder filled it, so absent data leaves no key.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;

  }

  /**
   * The reader keeps no state between decode calls.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
