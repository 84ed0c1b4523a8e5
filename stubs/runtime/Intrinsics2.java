/** Stand-in name for kotlin.jvm.internal.Intrinsics (null checks, name first); same members as runtime.Intrinsics. */
package runtime;

public class Intrinsics2 extends runtime.Intrinsics {
}
