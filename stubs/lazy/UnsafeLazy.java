/**
 * Stand-in name for kotlin.UnsafeLazyImpl (lazy(LazyThreadSafetyMode.NONE, f); final there):
 * initializer = the function, value = the result, UninitializedValue.INSTANCE until computed.
 */
package lazy;

import kotlin.jvm.functions.Function0;

public final class UnsafeLazy implements kotlin.Lazy {
    public Object initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override
    public Object getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = ((Function0) initializer).invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
