package app.backup;

import coroutine.InsertContinuation;

/**
 * Keeps performBackup's saved string across a suspension.
 */
public final class ResumeContinuation extends InsertContinuation {
    public String L$0;
    public Object result;
    public int resumeState;
    public final AutoBackupManager this$0;

    public ResumeContinuation(AutoBackupManager autoBackupManager, InsertContinuation InsertContinuation) {
        super(InsertContinuation);
        this.this$0 = autoBackupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call to performBackup as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.performBackup(this);
    }
}
