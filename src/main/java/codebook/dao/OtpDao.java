/*
 * Data access for the otps table: insert, update and delete each run a TransactionTask through
 * DatabaseExecutor, queryByKey returns a flow of accounts filtered by tag and keyword, and
 * incrementCounter adds one to a row's counter. The database constructor builds the adapters and
 * the shared counter statement over one database. The no-arg constructor leaves every field null,
 * and getRoot needs database to hold a LinearLayout, which the database constructor never stores
 * there.
 */
package codebook.dao;

import android.view.View;
import android.widget.LinearLayout;

import app.autofill.FieldScanner;
import app.tags.DeleteRecordContinuation;
import app.tags.UpdateRecordContinuation;
import app.vault.OtpAccount;

import androidx.viewbinding.ViewBinding;

import cache.SizedCache;


import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import persistence.DatabaseExecutor;
import androidx.room.RoomSQLiteQuery;

public final class OtpDao implements CodeBookDao, OtpDao_Impl, ViewBinding {
    public Object cache;
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object incrementCounterQuery;
    // The log file printer's builder (CodeBookApplication): set by hand, read by app.logging.FileLogger.
    public Object folderPath;
    public Object fileNameStrategy;
    public Object backupStrategy;
    public Object cleanStrategy;
    public Object flattener;
    public Object writer;

    public OtpDao(CodeBookDatabase_Impl codeBookDatabase_Impl) {
        cache = new SizedCache(20);
        database = codeBookDatabase_Impl;
        // The insert and update adapters also receive this dao, besides the database.
        insertAdapter = new CodeBookInsertAdapter(this, codeBookDatabase_Impl, 3);
        deleteAdapter = new DeleteUpdateAdapter(codeBookDatabase_Impl, 7);
        updateAdapter = new CodeBookUpdateAdapter(this, codeBookDatabase_Impl, 3);
        incrementCounterQuery = new OtpCounterUpdateQuery(codeBookDatabase_Impl);
    }

    @Override
    public View getRoot() {
        return (LinearLayout) database;
    }

    @Override
    public Object updateRecord(Object object, kotlin.coroutines.Continuation continuation) {
        OtpAccount account = (OtpAccount) object;
        // TransactionTask kind 2 returns the update adapter's row count.
        TransactionTask task = new TransactionTask(this, account, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, task, continuation);
    }

    @Override
    public Object deleteRecord(Object object, kotlin.coroutines.Continuation continuation) {
        OtpAccount account = (OtpAccount) object;
        // Kind 1 returns the delete adapter's row count.
        TransactionTask task = new TransactionTask(this, account, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, task, continuation);
    }

    /**
     * A tagId of 0 matches every tag. Any other value keeps only rows whose tag_id equals tagId. A null
     * keyword binds NULL, and '%' || NULL gives NULL, so no row matches. Results are ordered
     * newest updated_at first.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<java.util.List<OtpAccount>> queryByKey(String keyword, long tagId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM otps \n        WHERE CASE \n            WHEN ? = 0 THEN 1\n            ELSE tag_id = ?\n        END\n        AND (\n            app_name LIKE '%' || ? || '%' \n            OR remark LIKE '%' || ? || '%'\n        )\n        ORDER BY updated_at DESC\n    ",
                4);
        // Bindings follow placeholder order: tagId for the CASE test and the comparison, then the
        // keyword for app_name and remark. tagId 5 with keyword mail keeps rows tagged 5 whose app
        // name or remark contains mail.
        query.bindLong(1, tagId);
        query.bindLong(2, tagId);
        if (keyword == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, keyword);
        }
        if (keyword == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, keyword);
        }
        String[] tables = {"otps"};
        // QueryCallable operation 3 runs the query; tables names the otps table it reads.
        QueryCallable callable = new QueryCallable(this, query, 3);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) database, tables, callable);
    }

    @Override
    public Object insertRecord(Object object, kotlin.coroutines.Continuation continuation) {
        OtpAccount account = (OtpAccount) object;
        // Kind 0 returns the inserted row id as a Long.
        TransactionTask task = new TransactionTask(this, account, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, task, continuation);
    }

    /**
     * Adds one to the HOTP counter of the row with this id, in SQL.
     */
    public Object incrementCounter(long id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The increment happens inside one UPDATE statement, so no counter value is read back
        // here.
        IncrementCounterTask task = new IncrementCounterTask(this, id);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, task, continuation);
    }

    public OtpDao() {}
}
