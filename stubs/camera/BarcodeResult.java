/** Stand-in name for com.journeyapps.barcodescanner.BarcodeResult (the decoded result and the preview frame it came from). */
package camera;

import app.scan.result.ScanResult;
import app.scanner.PreviewFrame;

public class BarcodeResult {
    public final ScanResult scanResult;
    public final PreviewFrame preview;

    public BarcodeResult(ScanResult scanResult, PreviewFrame preview) {
        this.scanResult = scanResult;
        this.preview = preview;
    }
}
