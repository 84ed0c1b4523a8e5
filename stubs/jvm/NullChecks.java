/** Stand-in name for kotlin.jvm.internal.Intrinsics (null checks, name first); same members as runtime.Intrinsics. */
package jvm;

public class NullChecks extends runtime.Intrinsics {
}
