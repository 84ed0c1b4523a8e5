/*
 * Holds the suspension state of AbstractRepository.deleteRecord. On resume it stores the result,
 * marks the label and calls deleteRecord again with itself, so the call continues from its saved
 * point.
 */
package app.tags;

import app.data.AbstractRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteRecordContinuation extends ContinuationImpl {
    /**
     * The value or failure the awaited call resumed with, kept for the re-entered deleteRecord.
     */
    public Object result;
    /**
     * The suspension point to continue from; its lower bits survive the sign-bit mark.
     */
    public int label;
    public final AbstractRepository owner;

    public DeleteRecordContinuation(AbstractRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 保存结果并标记为恢复执行，再重新进入挂起函数
        this.result = result;
        // Setting the sign bit keeps the lower bits, so label 2 becomes 0x80000002. Then
        // deleteRecord is re-entered on owner.
        this.label |= Integer.MIN_VALUE;
        return AbstractRepository.deleteRecord(owner, null, this);
    }
}
