/*
 * Lets PasswordTransfer.importBackup suspend inside its loop over a Backup: each resumption
 * records the result, flags resumeState, and re-enters importBackup with this object in place of
 * its arguments, so the work resumes from the saved fields rather than starting over.
 */
package app.backup;

import app.vault.Tag;

import coroutine.CheckedContinuationImpl;

import dev.galletix.codebook.model.backup.Backup;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Saved state for importBackup: flag, tag, parsed backup, intermediate values and the iterator
 * over remaining items.
 */
public final class ImportBackupContinuation extends CheckedContinuationImpl {
    public boolean Z$0;
    public Tag L$1;
    public Backup L$2;
    public Serializable L$3;
    public Serializable L$4;
    public Object L$5;
    public Iterator L$6;
    public Object result;
    public int resumeState;
    public final PasswordTransfer owner;

    public ImportBackupContinuation(PasswordTransfer passwordTransfer, CheckedContinuationImpl completion) {
        super(completion);
        this.owner = passwordTransfer;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        // Stored first so importBackup can read the resumed value from this object.
        this.result = obj;
        // The sign bit marks this call to importBackup as a resumption.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.importBackup(null, null, this);
    }
}
