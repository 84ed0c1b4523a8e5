/** Stand-in name for com.google.zxing.FormatException (see app.scan.result.FormatException). */
package barcode;

public class FormatException extends app.scan.result.FormatException {
    public static FormatException getInstance() {
        return new FormatException();
    }
}
