/*
 * Continuation for PasswordTransfer.importCsv; invokeSuspend saves the result, sets resumeState's
 * sign bit and calls importCsv with a null first argument and this object.
 */
package app.backup;

import coroutine.CheckedContinuationImpl;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

/**
 * Keeps the open Closeable and its iterator so importCsv can resume mid-iteration and still close
 * it.
 */
public final class ImportCsvContinuation extends CheckedContinuationImpl {
    public Closeable L$0;
    public Iterator L$1;
    public Object result;
    public int resumeState;
    public final PasswordTransfer owner;

    public ImportCsvContinuation(PasswordTransfer passwordTransfer, CheckedContinuationImpl completion) {
        super(completion);
        this.owner = passwordTransfer;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The OR keeps any other bits already in resumeState.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.importCsv(null, this);
    }
}
