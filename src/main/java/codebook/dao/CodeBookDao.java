/*
 * Declares the data-access contract: three Kotlin-style suspending calls, compiled with a
 * Continuation parameter, that insert, update or delete one entity and resume with a Long or
 * Integer, plus a keyword-and-tag query returning a Flow of lists.
 */
package codebook.dao;

import app.autofill.FieldScanner;
import app.tags.UpdateRecordContinuation;

public interface CodeBookDao {
    public Object insertRecord(Object entity, kotlin.coroutines.Continuation<? super Long> continuation);

    public Object updateRecord(Object entity, kotlin.coroutines.Continuation<? super Integer> continuation);

    public kotlinx.coroutines.flow.Flow<? extends java.util.List<?>> queryByKey(String keyword, long tagId);

    public Object deleteRecord(Object entity, kotlin.coroutines.Continuation<? super Integer> continuation);
}
