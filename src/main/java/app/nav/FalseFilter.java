/*
 * A coroutine context element that is always keyed by the FalseConstant singleton. Equality and
 * hashing both depend only on that key.
 */
package app.nav;

import kotlin.coroutines.CoroutineContext.Key;

import coroutines.ContextElement;

public final class FalseFilter implements ContextElement {
    @Override
    public final Key getKey() {
        return FalseConstant.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // getKey always returns the same instance, so any two FalseFilter objects compare equal.
        if (obj instanceof FalseFilter && (obj instanceof ContextElement)) {
            return FalseConstant.INSTANCE.equals(((ContextElement) obj).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the key's hash so that FalseFilter objects that are equal also hash alike.
        return FalseConstant.INSTANCE.hashCode();
    }
}
