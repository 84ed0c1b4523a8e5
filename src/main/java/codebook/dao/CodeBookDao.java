package codebook.dao;

import app.autofill.FieldScanner;
import records.DeleteContinuation;
import tags.InsertContinuation;
import app.tags.StoreContinuation;

/**
 * Per-kind DAOs implement this. The adapters cast it to the concrete DAO that matches their
 * entityType.
 */
public interface CodeBookDao {
    public Object insertRecord(Object entity, StoreContinuation continuation);

    public Object updateRecord(Object entity, InsertContinuation continuation);

    public FieldScanner queryByKey(String key, long id);

    public Object deleteRecord(Object entity, DeleteContinuation continuation);
}
