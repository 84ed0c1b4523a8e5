/** Stand-in name for kotlin.jvm.internal.Intrinsics (null checks, name first); same members as runtime.Intrinsics. */
package internal;

public class Intrinsics extends runtime.Intrinsics {
}
