/**
 * Stand-in name for kotlin.coroutines.jvm.internal.ContinuationImpl (the state machine of a
 * suspend function). Its subclasses' invokeSuspend declares checked exceptions, which the real
 * class's cannot, so this small base does ContinuationImpl's resume step itself.
 */
package coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CheckedContinuationImpl implements Continuation<Object> {
    private final Continuation<Object> completion;

    public CheckedContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    protected abstract Object invokeSuspend(Object result) throws Exception;

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /**
     * Unlike the library, nothing is intercepted or released, and completion resumes by direct
     * call, not its unrolled loop.
     */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable exception) {
            outcome = ResultKt.createFailure(exception);
        }
        completion.resumeWith(outcome);
    }
}
