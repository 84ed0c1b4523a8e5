/** Stand-in name for kotlin.jvm.functions.Function0 (getValue = invoke). */
package callback;

public interface ValueProvider extends kotlin.jvm.functions.Function0 {
    Object getValue();

    @Override
    default Object invoke() {
        return getValue();
    }
}
