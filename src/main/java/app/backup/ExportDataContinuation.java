/*
 * Saved state for PasswordTransfer.exportData between suspensions: when resumed, invokeSuspend
 * stores the result, marks resumeState and calls exportData again with this object, which picks up
 * from the stored fields.
 */
package app.backup;

import android.net.Uri;

import coroutine.CheckedContinuationImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds exportData's lists, URI, text and rows in progress across suspensions.
 */
public final class ExportDataContinuation extends CheckedContinuationImpl {
    public List L$1;
    public List L$2;
    public List L$3;
    public List L$4;
    public Uri L$6;
    public String L$7;
    public ArrayList L$8;
    public Object result;
    public int resumeState;
    public final PasswordTransfer owner;

    public ExportDataContinuation(PasswordTransfer passwordTransfer, CheckedContinuationImpl completion) {
        super(completion);
        this.owner = passwordTransfer;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The OR keeps the other bits of resumeState and only sets the sign bit.
        this.resumeState |= Integer.MIN_VALUE;
        // The null arguments stand in for values already saved in this object's fields.
        return this.owner.exportData(null, null, this);
    }
}
