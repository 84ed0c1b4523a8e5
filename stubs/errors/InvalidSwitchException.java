/** Stand-in name for kotlin.NoWhenBranchMatchedException (thrown where a when has no matching branch). */
package errors;

public class InvalidSwitchException extends kotlin.NoWhenBranchMatchedException {
    public InvalidSwitchException(int unused) {
    }
}
