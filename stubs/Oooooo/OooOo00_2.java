/** Stand-in name for kotlin.NoWhenBranchMatchedException; same as errors.InvalidSwitchException. */
package Oooooo;

public class OooOo00_2 extends errors.InvalidSwitchException {
    public OooOo00_2(int unused) {
        super(unused);
    }
}
