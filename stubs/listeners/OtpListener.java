/** Stand-in name for kotlin.jvm.functions.Function1. */
package listeners;

public interface OtpListener extends kotlin.jvm.functions.Function1 {
}
