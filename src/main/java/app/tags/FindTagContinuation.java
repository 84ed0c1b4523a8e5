/*
 * Holds the suspension state of TagRepository.findTagById. On resume it stores the result, marks
 * the label and calls findTagById again on the same repository, passing itself.
 */
package app.tags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindTagContinuation extends ContinuationImpl {
    /**
     * The value or failure the awaited call resumed with, kept for the re-entered findTagById.
     */
    public Object result;
    /**
     * The suspension point to continue from; its lower bits survive the sign-bit mark.
     */
    public int label;
    public final TagRepository owner;

    public FindTagContinuation(TagRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 保存结果并标记为恢复执行，再重新进入挂起函数
        this.result = result;
        // The sign bit is set on top of the stored label, so 1 becomes 0x80000001. Then
        // findTagById is re-entered with 0L and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findTagById(0L, this);
    }
}
