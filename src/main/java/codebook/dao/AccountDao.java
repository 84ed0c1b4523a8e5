/*
 * Reads and writes app password entries in the apps table. Each write wraps the entity in a
 * TransactionCallable with an operation code and hands it to DatabaseExecutor along with the
 * caller's continuation, so the suspend call resumes with its result. Each read builds a Room
 * query and returns the Flow that DatabaseExecutor.createFlow makes over the apps table, with a
 * RowListCallable as its query callable. The DAO methods rely on database alone, and the view
 * fields are set only in the binding role.
 */
package codebook.dao;

import androidx.room.RoomSQLiteQuery;
import app.vault.PasswordEntry;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import persistence.DatabaseExecutor;

/**
 * One class for two roles, told apart by the fields set: the apps DAO (database and the three
 * adapters, set by CodeBookDatabase_Impl), and the fragment_hint_list binding (root, emptyView,
 * fab, recyclerView) or the hint manager's pager.
 */
public final class AccountDao implements CodeBookDao {
    /**
     * Must hold the CodeBookDatabase_Impl before any DAO method runs, because every method casts
     * it.
     */
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    public Object root;
    public android.view.View emptyView;
    public Object fab;
    public Object recyclerView;
    public Object pager;

    @Override
    public Object insertRecord(Object entity, Continuation continuation) {
        // Codes used here are 0 for insert, 2 for update and 1 for delete. The entity must be a
        // PasswordEntry, or the cast throws.
        TransactionCallable callable = new TransactionCallable(this, (PasswordEntry) entity, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, callable, continuation);
    }

    @Override
    public Object updateRecord(Object entity, Continuation continuation) {
        TransactionCallable callable = new TransactionCallable(this, (PasswordEntry) entity, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, callable, continuation);
    }

    @Override
    public Object deleteRecord(Object entity, Continuation continuation) {
        TransactionCallable callable = new TransactionCallable(this, (PasswordEntry) entity, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) database, callable, continuation);
    }

    /**
     * A tagId of 0 matches every tag; the keyword is matched in app name, account name and remark.
     * Newest updated_at first.
     */
    @Override
    public Flow<List<PasswordEntry>> queryByKey(String keyword, long tagId) {
        // With tagId 0 the CASE is true for every row, while tagId 5 keeps only rows whose tag_id
        // is 5. An empty keyword makes each pattern '%%', which keeps rows where at least one of
        // the three columns is not NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM apps \n        WHERE CASE \n            WHEN ? = 0 THEN 1\n            ELSE tag_id = ?\n        END\n        AND (\n            app_name LIKE '%' || ? || '%' \n            OR account_name LIKE '%' || ? || '%'\n            OR remark LIKE '%' || ? || '%'\n        )\n        ORDER BY updated_at DESC\n    ", 5);
        // tagId is bound twice because the query reads it in both the WHEN test and the ELSE arm.
        query.bindLong(1, tagId);
        query.bindLong(2, tagId);
        // Placeholders 3 to 5 all get the same keyword. A null keyword binds NULL, and '%' || NULL
        // || '%' is NULL, so no row matches.
        for (int i = 3; i <= 5; i++) {
            if (keyword == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, keyword);
            }
        }
        String[] tables = {"apps"};
        // Kind 0 of RowListCallable here, while getCredentialsByPackage uses kind 1.
        RowListCallable callable = new RowListCallable(this, query, 0);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) database, tables, callable);
    }

    /**
     * The entries saved for one app, for autofill.
     */
    public Flow<List<PasswordEntry>> getCredentialsByPackage(String packageName) {
        // An exact match on package_name with no ordering. A null name binds NULL, and = NULL is
        // never true, so no row matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM apps WHERE package_name = ?", 1);
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        String[] tables = {"apps"};
        RowListCallable callable = new RowListCallable(this, query, 1);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) database, tables, callable);
    }
}
