/** Stand-in name for com.google.zxing.NotFoundException (zxing's own cannot be subclassed). */
package app.scan.result;

public class NotFoundException extends Exception {
    public NotFoundException() {
    }

    public NotFoundException(Throwable cause) {
        super(cause);
    }
}
