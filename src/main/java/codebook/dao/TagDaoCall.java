/*
 * Runs one write against a DaoHolder as a Callable. It treats source as the database and picks one
 * of three stores as the adapter, according to the operation code. Code 0 uses primaryStore as an
 * AppAndTagInsertAdapter. Code 1 and every other code use secondaryStore and tertiaryStore, both
 * cast to DeleteUpdateAdapter. Each branch runs its adapter inside a transaction that is committed
 * only if the adapter returns.
 */
package codebook.dao;

import app.vault.Tag;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

// Runs one tag write in a transaction: 0 inserts, 1 and anything else go through the two other adapters.
public final class TagDaoCall implements Callable<Object> {
    /**
     * Only 0 and 1 have their own branches; any other value reaches the tertiaryStore branch.
     */
    public final int operation;
    public final DaoHolder dao;
    public final Tag tag;

    public TagDaoCall(DaoHolder daoHolder, Tag tag, int operation) {
        this.operation = operation;
        this.dao = daoHolder;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0:
                DaoHolder daoHolder = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl = (CodeBookDatabase_Impl) daoHolder.source;
                // endTransaction in finally runs even when the adapter throws, but success has
                // then not been marked, so the insert is not committed.
                codeBookDatabase_Impl.beginTransaction();
                try {
                    Long id = ((AppAndTagInsertAdapter) daoHolder.primaryStore).insertAndReturnId(this.tag);
                    codeBookDatabase_Impl.setTransactionSuccessful();
                    // The Long from the insert adapter is the result.
                    return id;
                } finally {
                    codeBookDatabase_Impl.endTransaction();
                }
            case 1:
                DaoHolder daoHolder2 = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl2 = (CodeBookDatabase_Impl) daoHolder2.source;
                codeBookDatabase_Impl2.beginTransaction();
                try {
                    // Both non-insert branches use the same adapter type and differ only in which
                    // DaoHolder field they read.
                    int changed = ((DeleteUpdateAdapter) daoHolder2.secondaryStore).handle(this.tag);
                    codeBookDatabase_Impl2.setTransactionSuccessful();
                    return Integer.valueOf(changed);
                } finally {
                    codeBookDatabase_Impl2.endTransaction();
                }
            default:
                DaoHolder daoHolder3 = this.dao;
                CodeBookDatabase_Impl codeBookDatabase_Impl3 = (CodeBookDatabase_Impl) daoHolder3.source;
                codeBookDatabase_Impl3.beginTransaction();
                try {
                    // The count is boxed as an Integer, in the same way as in the secondaryStore
                    // branch.
                    int changed2 = ((DeleteUpdateAdapter) daoHolder3.tertiaryStore).handle(this.tag);
                    codeBookDatabase_Impl3.setTransactionSuccessful();
                    return Integer.valueOf(changed2);
                } finally {
                    codeBookDatabase_Impl3.endTransaction();
                }
        }
    }
}
