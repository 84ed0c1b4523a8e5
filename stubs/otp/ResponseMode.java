/** Stand-in name for kotlin.UNINITIALIZED_VALUE (the marker of a lazy value not yet computed). */
package otp;

public final class ResponseMode {
    public static final ResponseMode DEFAULT = new ResponseMode();

    private ResponseMode() {
    }
}
