/*
 * Adds one to the counter of one otps row by binding otpId into OtpDao's shared update statement
 * and running it in a transaction; call returns Unit.
 */
package codebook.dao;

import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;


import sql.SqlStatement;

import persistence.SharedStatement;

public final class IncrementCounterTask implements Callable {
    public final OtpDao dao;
    public final long otpId;

    public IncrementCounterTask(OtpDao otpDao, long id) {
        dao = otpDao;
        otpId = id;
    }

    @Override
    public final Object call() {
        OtpDao otpDao = dao;
        SharedStatement sharedStatement = (OtpCounterUpdateQuery) otpDao.incrementCounterQuery;
        CodeBookDatabase database = (CodeBookDatabase_Impl) otpDao.database;
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back to its holder even when the update or transaction fails.
        SqlStatement statement = sharedStatement.acquire();
        statement.bindLong(1, otpId);
        try {
            database.beginTransaction();
            try {
                // If executeUpdate throws, the success mark is skipped and endTransaction rolls
                // the change back.
                statement.executeUpdate();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
