/** Stand-in name for com.google.zxing.Result as the capture code reads it (text, format, raw bytes, metadata, keyed by the app copy of ResultMetadataType). */
package app.scan.result;

import java.util.EnumMap;
import java.util.Map;

public class ScanResult {
    public final String text;
    public final com.google.zxing.BarcodeFormat format;
    public final byte[] rawBytes;
    public final Map metadata;

    /**
     * Unlike zxing's Result, no result points or timestamp are kept; metadata keeps only
     * ResultMetadataKey names with non-null values.
     */
    public ScanResult(com.google.zxing.Result result) {
        this.text = result.getText();
        this.format = result.getBarcodeFormat();
        this.rawBytes = result.getRawBytes();
        Map<com.google.zxing.ResultMetadataType, Object> found = result.getResultMetadata();
        if (found == null) {
            this.metadata = null;
        } else {
            EnumMap<ResultMetadataKey, Object> keyed = new EnumMap<>(ResultMetadataKey.class);
            for (ResultMetadataKey key : ResultMetadataKey.values()) {
                Object value = found.get(com.google.zxing.ResultMetadataType.valueOf(key.name()));
                if (value != null) {
                    keyed.put(key, value);
                }
            }
            this.metadata = keyed;
        }
    }
}
