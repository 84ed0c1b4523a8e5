/** Stand-in name for com.google.zxing.Result: hands on to the real one. */
package app.scan.result;

public final class Result {
    public final com.google.zxing.Result result;

    public Result(String text, byte[] rawBytes, com.google.zxing.ResultPoint[] resultPoints,
                  com.google.zxing.BarcodeFormat format, long timestamp) {
        this.result = new com.google.zxing.Result(text, rawBytes, resultPoints, format, timestamp);
    }

    public void putMetadata(com.google.zxing.ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }
}
