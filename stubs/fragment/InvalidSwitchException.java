/** Stand-in name for kotlin.NoWhenBranchMatchedException; same as errors.InvalidSwitchException. */
package fragment;

public class InvalidSwitchException extends errors.InvalidSwitchException {
    public InvalidSwitchException(int unused) {
        super(unused);
    }
}
