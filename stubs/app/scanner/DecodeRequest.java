/** Stand-in name for com.journeyapps.barcodescanner.BarcodeResult (the decoded result and the preview frame it came from). */
package app.scanner;

import app.scan.result.ScanResult;

public class DecodeRequest {
    public final ScanResult scanResult;
    public final PreviewFrame preview;

    public DecodeRequest(ScanResult scanResult, PreviewFrame preview) {
        this.scanResult = scanResult;
        this.preview = preview;
    }
}
