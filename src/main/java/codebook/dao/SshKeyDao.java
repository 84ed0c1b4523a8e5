/*
 * Handles SshKey records in the ssh_keys table. Insert, delete and update each wrap the key in an
 * SshKeyDaoCall with an operation code and pass it with the caller's continuation to
 * DatabaseExecutor.execute. queryByKey builds a tag and keyword filter and returns a Flow from
 * DatabaseExecutor.createFlow. SshKeyDaoCall reads database and the three adapter fields of this
 * class directly, so those fields are the state the two classes share.
 */
package codebook.dao;

import android.view.View;

import app.autofill.FieldScanner;
import app.core.AppHelper;
import app.tags.DeleteRecordContinuation;
import app.tags.UpdateRecordContinuation;
import app.vault.SshKey;

import com.google.android.material.card.MaterialCardView;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import persistence.DatabaseExecutor;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;

/**
 * The query and write methods need the CodeBookDatabase_Impl constructor. The five-object
 * constructor stores whatever it is given, and getRoot needs a MaterialCardView as its first
 * argument.
 */
public final class SshKeyDao implements CodeBookDao, SshKeyDao_Impl, ViewBinding {
    public final Object lock;
    /**
     * All five fields are final, so each constructor must assign every one of them.
     */
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteAdapter;
    public final Object updateAdapter;

    /**
     * Maps the arguments in order: the first to database, which getRoot casts to a view, then
     * insertAdapter, lock, deleteAdapter and updateAdapter.
     */
    public SshKeyDao(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.database = obj;
        this.insertAdapter = obj2;
        this.lock = obj3;
        this.deleteAdapter = obj4;
        this.updateAdapter = obj5;
    }

    public SshKeyDao(CodeBookDatabase_Impl codeBookDatabase_Impl) {
        this.lock = new AppHelper(23);
        this.database = codeBookDatabase_Impl;
        // The adapters take this dao and the same database on which SshKeyDaoCall begins its
        // transaction.
        this.insertAdapter = new CodeBookInsertAdapter(this, codeBookDatabase_Impl, 2);
        this.deleteAdapter = new DeleteUpdateAdapter(codeBookDatabase_Impl, 4);
        this.updateAdapter = new CodeBookUpdateAdapter(this, codeBookDatabase_Impl, 2);
    }

    @Override
    public View getRoot() {
        // Throws ClassCastException when the first constructor argument was not a
        // MaterialCardView.
        return (MaterialCardView) this.database;
    }

    @Override
    public Object updateRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Operation 2 reaches the default branch of SshKeyDaoCall and runs the update adapter.
        // insertRecord passes 0, which inserts.
        SshKeyDaoCall call = new SshKeyDaoCall(this, (SshKey) entity, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }

    @Override
    public Object deleteRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Code 1 selects the delete adapter branch, which returns the affected-row count as an
        // Integer.
        SshKeyDaoCall call = new SshKeyDaoCall(this, (SshKey) entity, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<java.util.List<SshKey>> queryByKey(String keyword, long tagId) {
        // Four placeholders: 1 and 2 take tagId, with 0 matching all tags, and 3 and 4 take the
        // keyword for name and remark. Unlike identities, rows are ordered by created_at. Example:
        // tagId 5 and keyword "git" give keys with tag_id 5 whose name or remark contains "git",
        // newest created first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM ssh_keys \n        WHERE CASE \n            WHEN ? = 0 THEN 1\n            ELSE tag_id = ?\n        END\n        AND (\n            name LIKE '%' || ? || '%' \n            OR remark LIKE '%' || ? || '%'\n        )\n        ORDER BY created_at DESC\n    ", 4);
        query.bindLong(1, tagId);
        query.bindLong(2, tagId);
        // As with identities, a null keyword binds NULL, and the LIKE tests then match no row.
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
        String[] tables = {"ssh_keys"};
        QueryCallable callable = new QueryCallable(this, query, 2);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) this.database, tables, callable);
    }

    @Override
    public Object insertRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Code 0 runs the insert branch, and the result is the Long from insertAndReturnId.
        SshKeyDaoCall call = new SshKeyDaoCall(this, (SshKey) entity, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }
}
