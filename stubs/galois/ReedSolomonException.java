/** Stand-in name for com.google.zxing.common.reedsolomon.ReedSolomonException (final in zxing). */
package galois;

public class ReedSolomonException extends Exception {
    public ReedSolomonException(Throwable cause) {
        super(cause);
    }
}
