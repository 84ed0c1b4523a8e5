/** Stand-in name for kotlin.jvm.functions.Function1 (apply = invoke). */
package callback;

public interface OtpListener extends kotlin.jvm.functions.Function1 {
    Object apply(Object p1);

    @Override
    default Object invoke(Object p1) {
        return apply(p1);
    }
}
