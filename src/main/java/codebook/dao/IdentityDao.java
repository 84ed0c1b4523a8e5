/*
 * Acts as one of three things, depending on which constructor built it: a data access object over
 * the identities table, a view binding rooted at a LinearLayout, or a holder for a navigation
 * view, tag view model and lifecycle source that also starts a DrawerTagCollector coroutine. Each
 * write wraps the entity in a DaoTransactionCall with an operation code and passes it to
 * DatabaseExecutor.execute with the caller's continuation. queryByKey binds a tag and keyword
 * filter into a Room query and turns it into a Flow through DatabaseExecutor.createFlow. The write
 * and query methods cast database to CodeBookDatabase_Impl, so they work only on instances from
 * the database constructor.
 */
package codebook.dao;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.SourceLambda;

import app.account.TagViewModel;
import app.autofill.FieldScanner;
import app.autofill3.DrawerTagCollector;
import app.core.AppHelper;
import app.tags.DeleteRecordContinuation;
import app.tags.UpdateRecordContinuation;
import app.vault.Identity;

import com.google.android.material.navigation.NavigationView;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import logging.Logger;
import persistence.DatabaseExecutor;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public class IdentityDao implements CodeBookDao, IdentityDao_Impl, ViewBinding {
    // The same fields hold different things depending on which constructor was used.
    public final Object database;
    public final Object insertAdapter;
    public final Object lock;
    public Object updateAdapter;
    public Object deleteAdapter;

    public IdentityDao(NavigationView navigationView, TagViewModel tagViewModel, kotlinx.coroutines.CoroutineScope scope, SourceLambda lifecycleSource) {
        this.database = navigationView;
        this.insertAdapter = tagViewModel;
        this.lock = lifecycleSource;
        // All three final fields are assigned before launch, so the collector, which receives
        // this, sees them set however soon it starts. updateAdapter and deleteAdapter stay null in
        // this instance.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrawerTagCollector(this, null));
    }

    /**
     * Fills all five fields: the layout goes to database, which getRoot returns, the image to
     * insertAdapter and the three text views to lock, deleteAdapter and updateAdapter, in that
     * order.
     */
    public IdentityDao(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.database = linearLayout;
        this.insertAdapter = imageView;
        this.lock = textView;
        this.deleteAdapter = textView2;
        this.updateAdapter = textView3;
    }

    public IdentityDao(CodeBookDatabase_Impl codeBookDatabase_Impl) {
        this.lock = new AppHelper(22);
        this.database = codeBookDatabase_Impl;
        // Each adapter is given the same database instance on which DaoTransactionCall opens its
        // transaction.
        this.insertAdapter = new CodeBookInsertAdapter(this, codeBookDatabase_Impl, 1);
        this.deleteAdapter = new DeleteUpdateAdapter(codeBookDatabase_Impl, 3);
        this.updateAdapter = new CodeBookUpdateAdapter(this, codeBookDatabase_Impl, 1);
    }

    @Override
    public View getRoot() {
        // Throws ClassCastException unless the LinearLayout constructor built this instance.
        return (LinearLayout) this.database;
    }

    @Override
    public Object updateRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Code 2 falls to the default branch of DaoTransactionCall, which runs the update adapter
        // and returns the affected-row count.
        DaoTransactionCall call = new DaoTransactionCall(this, (Identity) entity, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }

    @Override
    public Object deleteRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Code 1 selects the delete adapter branch.
        DaoTransactionCall call = new DaoTransactionCall(this, (Identity) entity, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<java.util.List<Identity>> queryByKey(String keyword, long tagId) {
        // Seven placeholders: 1 and 2 take tagId, so 0 makes the CASE true for every row and any
        // other value requires a matching tag_id, while 3 to 7 take the keyword for the five text
        // columns. Example: tagId 0 and keyword "ab" return every identity with "ab" in any of
        // those columns, newest updated_at first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM identities \n        WHERE CASE \n            WHEN ? = 0 THEN 1\n            ELSE tag_id = ?\n        END\n        AND (\n            name LIKE '%' || ? || '%' \n            OR id_number LIKE '%' || ? || '%'\n            OR address LIKE '%' || ? || '%'\n            OR issuing_authority LIKE '%' || ? || '%'\n            OR remark LIKE '%' || ? || '%'\n        )\n        ORDER BY updated_at DESC\n    ", 7);
        query.bindLong(1, tagId);
        query.bindLong(2, tagId);
        // A null keyword binds SQL NULL, and '%' || NULL || '%' is NULL, so every LIKE and the
        // whole OR are NULL and no row matches.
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
        if (keyword == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, keyword);
        }
        if (keyword == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, keyword);
        }
        if (keyword == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, keyword);
        }
        // Names the table whose changes the flow from createFlow is tied to.
        String[] tables = {"identities"};
        QueryCallable callable = new QueryCallable(this, query, 1);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) this.database, tables, callable);
    }

    @Override
    public Object insertRecord(Object entity, kotlin.coroutines.Continuation continuation) {
        // Code 0 selects the insert branch, so the result is the Long from insertAndReturnId.
        DaoTransactionCall call = new DaoTransactionCall(this, (Identity) entity, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) this.database, call, continuation);
    }
}
