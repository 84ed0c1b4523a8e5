/** Stand-in name for kotlin.jvm.functions.Function1; the TOTP edit dialog calls it as otp.OtpListener.onSaved. */
package functions;

public interface OtpListener extends kotlin.jvm.functions.Function1, otp.OtpListener {
    @Override
    Object invoke(Object p1);

    @Override
    default void onSaved(Object entry) {
        invoke(entry);
    }
}
