/** Stand-in name for com.google.zxing.DecodeHintType (the constants the copied readers use). */
package app.scan.result;

public final class DecodeHintType {
    public static final com.google.zxing.DecodeHintType NEED_RESULT_POINT_CALLBACK =
            com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK;

    private DecodeHintType() {
    }
}
