/** Stand-in name for kotlin.jvm.internal.Intrinsics (null checks, name first); same members as runtime.Intrinsics. */
package oOooo0o;

public class Intrinsics extends runtime.Intrinsics {
}
