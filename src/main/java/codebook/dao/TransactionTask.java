/*
 * Wraps one OtpDao write of an OtpAccount in a database transaction, run as a Callable through
 * DatabaseExecutor; kind picks the adapter, and every branch begins the transaction, marks success
 * only after its adapter call returns, and ends it in finally.
 */
package codebook.dao;

import app.vault.OtpAccount;

import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Kind 0 inserts and returns the new row id. Kind 1 returns DeleteUpdateAdapter's row count. Any other
 * kind returns CodeBookUpdateAdapter's count.
 */
public final class TransactionTask implements Callable {
    public final int kind;
    public final OtpDao dao;
    public final OtpAccount param;

    public TransactionTask(OtpDao otpDao, OtpAccount otpAccount, int n) {
        kind = n;
        dao = otpDao;
        param = otpAccount;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    OtpDao otpDao = dao;
                    CodeBookDatabase database = (CodeBookDatabase_Impl) otpDao.database;
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in finally ends the transaction unmarked, rolling the insert back.
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((CodeBookInsertAdapter) otpDao.insertAdapter).insertAndReturnId(param);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // The id is returned only after endTransaction has run.
                    return id;
                }
            case 1:
                {
                    OtpDao otpDao = dao;
                    CodeBookDatabase database = (CodeBookDatabase_Impl) otpDao.database;
                    database.beginTransaction();
                    try {
                        int count = ((DeleteUpdateAdapter) otpDao.deleteAdapter).handle(param);
                        database.setTransactionSuccessful();
                        // Returning inside try still runs the finally, so the transaction ends
                        // before the count reaches the caller.
                        return count;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Covers kind 2 and any other value, including negatives.
            default:
                {
                    OtpDao otpDao = dao;
                    CodeBookDatabase database = (CodeBookDatabase_Impl) otpDao.database;
                    database.beginTransaction();
                    try {
                        int count = ((CodeBookUpdateAdapter) otpDao.updateAdapter).handle(param);
                        database.setTransactionSuccessful();
                        return count;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }
}
