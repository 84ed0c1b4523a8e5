/*
 * Runs one SshKey write for SshKeyDao as a Callable, which DatabaseExecutor.execute runs for
 * insertRecord, deleteRecord and updateRecord. It takes the database and adapters from the dao's
 * fields, so the dao must come from its CodeBookDatabase_Impl constructor, or the cast throws.
 * Each branch wraps its single adapter call in a transaction on that database.
 */
package codebook.dao;

import app.vault.SshKey;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

// Runs one SSH key write in a transaction: 0 inserts, 1 deletes, anything else updates.
public final class SshKeyDaoCall implements Callable<Object> {
    /**
     * Set once in the constructor, so every call on an instance runs the same kind of write.
     */
    public final int operation;
    public final SshKeyDao dao;
    public final SshKey sshKey;

    public SshKeyDaoCall(SshKeyDao sshKeyDao, SshKey sshKey, int operation) {
        this.operation = operation;
        this.dao = sshKeyDao;
        this.sshKey = sshKey;
    }

    @Override
    public final Object call() {
        // Any value other than 0 or 1, including the 2 used by SshKeyDao.updateRecord, runs the
        // update branch.
        switch (operation) {
            case 0:
                SshKeyDao sshKeyDao = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl = (CodeBookDatabase_Impl) sshKeyDao.database;
                // The transaction is open before the adapter runs. An exception from the adapter
                // skips setTransactionSuccessful, and the finally block then ends the transaction
                // without committing it.
                codeBookDatabase_Impl.beginTransaction();
                try {
                    Long id = ((CodeBookInsertAdapter) sshKeyDao.insertAdapter).insertAndReturnId(this.sshKey);
                    codeBookDatabase_Impl.setTransactionSuccessful();
                    // The insert adapter's Long is returned unchanged as the call result.
                    return id;
                } finally {
                    codeBookDatabase_Impl.endTransaction();
                }
            case 1:
                SshKeyDao sshKeyDao2 = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl2 = (CodeBookDatabase_Impl) sshKeyDao2.database;
                codeBookDatabase_Impl2.beginTransaction();
                try {
                    int deleted = ((DeleteUpdateAdapter) sshKeyDao2.deleteAdapter).handle(this.sshKey);
                    codeBookDatabase_Impl2.setTransactionSuccessful();
                    // The delete count is boxed because call returns Object.
                    return Integer.valueOf(deleted);
                } finally {
                    codeBookDatabase_Impl2.endTransaction();
                }
            default:
                SshKeyDao sshKeyDao3 = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl3 = (CodeBookDatabase_Impl) sshKeyDao3.database;
                codeBookDatabase_Impl3.beginTransaction();
                try {
                    // The update adapter's count is returned boxed, in the same way as the delete
                    // branch.
                    int updated = ((CodeBookUpdateAdapter) sshKeyDao3.updateAdapter).handle(this.sshKey);
                    codeBookDatabase_Impl3.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    codeBookDatabase_Impl3.endTransaction();
                }
        }
    }
}
