/** Stand-in name for com.google.zxing.ChecksumException (zxing's own cannot be subclassed). */
package barcode;

public class ChecksumException extends Exception {
    public static ChecksumException getInstance() {
        return new ChecksumException();
    }
}
