/** Stand-in name for kotlin.NoWhenBranchMatchedException; same as errors.InvalidSwitchException. */
package app.base;

public class UnmatchedBranchException extends errors.InvalidSwitchException {
    public UnmatchedBranchException(int unused) {
        super(unused);
    }
}
