/*
 * Wraps one write to the identity table as a Callable, so IdentityDao can hand it to
 * DatabaseExecutor.execute together with a coroutine continuation. call reads the database and the
 * three adapters straight from the IdentityDao fields that its CodeBookDatabase_Impl constructor
 * fills. A dao built by either view constructor makes the cast to CodeBookDatabase_Impl throw
 * ClassCastException. Each branch runs exactly one adapter between beginTransaction and an
 * endTransaction that sits in finally.
 */
package codebook.dao;

import app.vault.Identity;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

// Runs one identity write in a transaction: 0 inserts, 1 deletes, anything else updates.
public final class DaoTransactionCall implements Callable<Object> {
    /**
     * Fixed when the call is built; IdentityDao passes 0 from insertRecord, 1 from deleteRecord
     * and 2 from updateRecord.
     */
    public final int operation;
    public final IdentityDao dao;
    public final Identity identity;

    public DaoTransactionCall(IdentityDao identityDao, Identity identity, int operation) {
        this.operation = operation;
        this.dao = identityDao;
        this.identity = identity;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0:
                IdentityDao identityDao = this.dao;
                CodeBookDatabase_Impl database = (CodeBookDatabase_Impl) identityDao.database;
                // Success is marked only after the adapter returns, so if the adapter throws,
                // endTransaction in finally closes the transaction without committing it.
                database.beginTransaction();
                try {
                    Long id = ((CodeBookInsertAdapter) identityDao.insertAdapter).insertAndReturnId(this.identity);
                    database.setTransactionSuccessful();
                    // The Long from the insert adapter becomes the callable's result as it is,
                    // with no unboxing.
                    return id;
                } finally {
                    database.endTransaction();
                }
            case 1:
                IdentityDao identityDao2 = this.dao;
                CodeBookDatabase_Impl database2 = (CodeBookDatabase_Impl) identityDao2.database;
                database2.beginTransaction();
                try {
                    int deleted = ((DeleteUpdateAdapter) identityDao2.deleteAdapter).handle(this.identity);
                    database2.setTransactionSuccessful();
                    // call returns Object, so the affected-row count from the adapter is boxed.
                    return Integer.valueOf(deleted);
                } finally {
                    database2.endTransaction();
                }
            // Any code other than 0 or 1 lands here, negative values included, not only the 2 that
            // updateRecord passes.
            default:
                IdentityDao identityDao3 = this.dao;
                CodeBookDatabase_Impl database3 = (CodeBookDatabase_Impl) identityDao3.database;
                database3.beginTransaction();
                try {
                    int updated = ((CodeBookUpdateAdapter) identityDao3.updateAdapter).handle(this.identity);
                    database3.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
