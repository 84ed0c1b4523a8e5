/** Stand-in name for kotlin.SynchronizedLazyImpl (what lazy {} makes; final there): hands on to kotlin.LazyKt.lazy. */
package o00OO0o0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class OooO0oO_2 implements OooO0O0_2, lazy.LazyProvider, core.LazyHolder {
    private final Lazy delegate;

    public OooO0oO_2(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
