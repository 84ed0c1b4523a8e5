/*
 * Performs one bank card write as a unit of work for DatabaseExecutor. The DAO's database opens a
 * transaction, the adapter chosen by operation writes the entity, and the transaction is marked
 * successful only if the adapter returns normally. Each path ends the transaction in finally,
 * whether the write succeeded or threw.
 */
package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

import app.vault.BankCard;

// Runs a bank card write inside a transaction: 0 insert, 1 delete, otherwise update.
public final class BankCardDaoCall implements Callable {
    /**
     * 0 inserts, 1 deletes, and any other value updates. Case 0 falls out of the switch to the
     * insert path.
     */
    public final int operation;
    public final BankCard entity;
    /**
     * The source of the database and the three adapters, read on every call, so the DAO must have
     * been built with a database first.
     */
    public final BankCardDao_Impl dao;

    public BankCardDaoCall(BankCardDao_Impl dao, BankCard entity, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Returns the Long from the insert adapter, or the int from the delete or update adapter.
     */
    @Override
    public final Object call() {
        // The order of the labels does not affect matching: 1 jumps to case 1, 0 to the empty
        // case, and 2 or any other value to default.
        switch (this.operation) {
            default: {
                BankCardDao_Impl bankCardDao = this.dao;
                // __db must be the CodeBookDatabase_Impl, or this cast throws before any
                // transaction begins.
                CodeBookDatabase codeBookDatabase = (CodeBookDatabase_Impl) bankCardDao.__db;
                codeBookDatabase.beginTransaction();
                try {
                    int updated = ((CodeBookUpdateAdapter) bankCardDao.__updateAdapterOfBankCard).handle(this.entity);
                    // Reached only when the write returned without throwing. The call in finally
                    // runs on both paths, so a failed write never skips it.
                    codeBookDatabase.setTransactionSuccessful();
                    // Returned boxed as an Integer, since call returns Object.
                    return updated;
                }
                finally {
                    // Under the Android SQLite transaction contract, ending without the success
                    // mark discards the write.
                    codeBookDatabase.endTransaction();
                }
            }
            case 1: {
                BankCardDao_Impl bankCardDao = this.dao;
                CodeBookDatabase codeBookDatabase = (CodeBookDatabase_Impl) bankCardDao.__db;
                codeBookDatabase.beginTransaction();
                try {
                    int deleted = ((DeleteUpdateAdapter) bankCardDao.__deletionAdapterOfBankCard).handle(this.entity);
                    codeBookDatabase.setTransactionSuccessful();
                    return deleted;
                }
                finally {
                    codeBookDatabase.endTransaction();
                }
            }
            case 0: 
        }
        // Reached only for operation 0, because every other case returns inside the switch.
        BankCardDao_Impl bankCardDao = this.dao;
        CodeBookDatabase codeBookDatabase = (CodeBookDatabase_Impl) bankCardDao.__db;
        codeBookDatabase.beginTransaction();
        // Declared outside the try so it can be returned after finally; if the insert throws, the
        // exception propagates and l is never read.
        Long l;
        try {
            l = ((CodeBookInsertAdapter) bankCardDao.__insertionAdapterOfBankCard).insertAndReturnId(this.entity);
            codeBookDatabase.setTransactionSuccessful();
        }
        finally {
            codeBookDatabase.endTransaction();
        }
        return l;
    }
}
