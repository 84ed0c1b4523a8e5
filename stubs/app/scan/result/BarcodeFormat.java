/** Stand-in name for com.google.zxing.BarcodeFormat (the constants the copied readers use). */
package app.scan.result;

public final class BarcodeFormat {
    public static final com.google.zxing.BarcodeFormat AZTEC = com.google.zxing.BarcodeFormat.AZTEC;

    private BarcodeFormat() {
    }
}
