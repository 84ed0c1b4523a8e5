/*
 * Continuation for AutoBackupManager.performBackup: on resumption it stores the incoming result
 * and calls performBackup again with itself, which carries L$0 and the result across the
 * suspension.
 */
package app.backup;

import coroutine.CheckedContinuationImpl;

/**
 * Keeps performBackup's saved string across a suspension.
 */
public final class PerformBackupContinuation extends CheckedContinuationImpl {
    public String L$0;
    public Object result;
    public int resumeState;
    public final AutoBackupManager owner;

    public PerformBackupContinuation(AutoBackupManager autoBackupManager, CheckedContinuationImpl completion) {
        super(completion);
        this.owner = autoBackupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so performBackup can read what its suspended call returned.
        this.result = obj;
        // The sign bit marks this call to performBackup as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.performBackup(this);
    }
}
