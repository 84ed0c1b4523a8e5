/** Stand-in name for com.google.zxing.ResultMetadataType (the constants the copied readers use). */
package app.scan.result;

public final class ResultMetadataType {
    public static final com.google.zxing.ResultMetadataType BYTE_SEGMENTS = com.google.zxing.ResultMetadataType.BYTE_SEGMENTS;
    public static final com.google.zxing.ResultMetadataType ERROR_CORRECTION_LEVEL =
            com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL;

    private ResultMetadataType() {
    }
}
