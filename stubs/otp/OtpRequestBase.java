/** Stand-in name for kotlin.Lazy (the type lazy(LazyThreadSafetyMode.NONE, f) returns). */
package otp;

public interface OtpRequestBase<T> extends kotlin.Lazy<T> {
}
