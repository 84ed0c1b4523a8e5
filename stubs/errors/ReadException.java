/** Stand-in name for com.google.zxing.NotFoundException (see app.scan.result.NotFoundException). */
package errors;

public class ReadException extends app.scan.result.NotFoundException {
}
