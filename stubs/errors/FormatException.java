/** Stand-in name for com.google.zxing.FormatException (see app.scan.result.FormatException). */
package errors;

public class FormatException extends app.scan.result.FormatException {
}
