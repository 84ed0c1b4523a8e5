/**
 * Stand-in name for kotlin.UnsafeLazyImpl (lazy(LazyThreadSafetyMode.NONE, f); final there):
 * callback = the initializer, mode = the value, ResponseMode.DEFAULT until computed.
 */
package otp;

import kotlin.jvm.functions.Function0;

public final class OtpRequest implements OtpRequestBase, o00OO0o0.OooO0O0_2, lazy.LazyProvider, core.LazyHolder {
    public Object callback;
    public Object mode = ResponseMode.DEFAULT;

    @Override
    public Object getValue() {
        if (mode == ResponseMode.DEFAULT) {
            mode = ((Function0) callback).invoke();
            callback = null;
        }
        return mode;
    }

    @Override
    public boolean isInitialized() {
        return mode != ResponseMode.DEFAULT;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
