/** Stand-in name for kotlin.jvm.functions.Function0. */
package callbacks;

public interface OtpCallback extends kotlin.jvm.functions.Function0 {
}
