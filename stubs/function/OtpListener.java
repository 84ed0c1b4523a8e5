/** Stand-in name for kotlin.jvm.functions.Function1. */
package function;

public interface OtpListener extends kotlin.jvm.functions.Function1 {
}
