/** Stand-in name for com.google.zxing.FormatException (zxing's own cannot be subclassed). */
package app.scan.result;

public class FormatException extends Exception {
    public FormatException() {
    }

    public FormatException(Throwable cause) {
        super(cause);
    }
}
