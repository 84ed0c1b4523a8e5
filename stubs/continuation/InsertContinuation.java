/** Stand-in name for kotlin.coroutines.jvm.internal.ContinuationImpl (intercepted = its cached intercepted continuation, private there). */
package continuation;

import kotlin.coroutines.Continuation;

public abstract class InsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation intercepted;

    public InsertContinuation(Continuation completion) {
        super(completion);
    }
}
