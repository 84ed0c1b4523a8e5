package app.nav;

import kotlin.coroutines.CoroutineContext.Key;

import runtime.Filter;

/**
 * All instances share FalseConstant as their key, so they compare equal and share one hash.
 */
public final class FalseFilter implements Filter {
    @Override
    public final Key getKey() {
        return FalseConstant.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FalseFilter && (obj instanceof Filter)) {
            return FalseConstant.INSTANCE.equals(((Filter) obj).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseConstant.INSTANCE.hashCode();
    }
}
