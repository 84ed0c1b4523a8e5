/** Stand-in name for kotlin.jvm.internal.Intrinsics (null checks, name first); same members as runtime.Intrinsics. */
package checks;

public class Intrinsics extends runtime.Intrinsics {
}
