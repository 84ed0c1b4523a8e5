/** Stand-in name for kotlin.jvm.functions.Function1 (onSaved = invoke). */
package otp;

public interface OtpListener extends kotlin.jvm.functions.Function1 {
    void onSaved(Object entry);

    @Override
    default Object invoke(Object entry) {
        onSaved(entry);
        return kotlin.Unit.INSTANCE;
    }
}
