/*
 * A shared singleton whose getValue always returns Boolean.FALSE. It also serves as the coroutine
 * context key that FalseFilter reports.
 */
package app.nav;

import callback.ValueProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;

public final class FalseConstant extends Lambda implements ValueProvider, CoroutineContext.Key {
    public static final FalseConstant INSTANCE = new FalseConstant(0);

    public FalseConstant(int i) {
        super(i);
    }

    @Override
    public final Object getValue() {
        return Boolean.FALSE;
    }
}
