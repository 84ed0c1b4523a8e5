/**
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl with its cached intercepted continuation
 * (a private field there) open as intercepted.
 */
package continuation;

import kotlin.coroutines.Continuation;

public abstract class CachingContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * ContinuationImpl's intercepted() ignores this field.
     */
    public Continuation intercepted;

    public CachingContinuationImpl(Continuation completion) {
        super(completion);
    }
}
