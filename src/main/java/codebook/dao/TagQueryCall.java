/*
 * Runs a prepared Room query against DaoHolder.source and maps rows with the tag columns to Tag
 * objects. Code 0 collects every row into a list and keeps the query for later runs, releasing it
 * only in finalize. Other codes build at most one Tag and release the query in call itself, so
 * after the first call that query is back in Room's pool. Cursors are closed on every path.
 */
package codebook.dao;

import android.database.Cursor;

import app.vault.Tag;

import androidx.room.util.CursorUtil;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

// 0 reads every matching tag into a list, anything else reads the first tag or null.
public final class TagQueryCall implements Callable<Object> {
    /**
     * Chooses both the mapping in call and whether finalize releases the query.
     */
    public final int operation;
    public final DaoHolder dao;
    public final RoomSQLiteQuery query;

    public TagQueryCall(DaoHolder daoHolder, RoomSQLiteQuery sqlQuery, int operation) {
        this.operation = operation;
        this.dao = daoHolder;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0:
                // false leaves the cursor uncopied, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query((CodeBookDatabase_Impl) this.dao.source, this.query, false, null);
                try {
                    // Column positions are looked up once by name before any row is read.
                    // getColumnIndexOrThrow throws if the query's result lacks any of the six
                    // columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tagNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag_name");
                    int sortColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // The capacity comes from the row count, so the list never grows while rows
                    // are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only tag_name and description are checked for NULL; the other four
                        // columns are read directly as numbers.
                        arrayList.add(new Tag(cursor.getLong(idColumn), cursor.isNull(tagNameColumn) ? null : cursor.getString(tagNameColumn), cursor.getInt(sortColumn), cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn), cursor.getLong(createdAtColumn), cursor.getLong(updatedAtColumn)));
                    }
                    // A query with no rows returns an empty list, not null.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, so the query stays usable for the next run
                    // in this mode.
                    cursor.close();
                }
            default:
                Cursor cursor2 = DBUtil.query((CodeBookDatabase_Impl) this.dao.source, this.query, false, null);
                try {
                    int idColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int tagNameColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "tag_name");
                    int sortColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "sort");
                    int descriptionColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "description");
                    int createdAtColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "created_at");
                    int updatedAtColumn2 = CursorUtil.getColumnIndexOrThrow(cursor2, "updated_at");
                    // moveToFirst is false when there are no rows, which leads to the null below.
                    // Rows after the first are ignored.
                    if (cursor2.moveToFirst()) {
                        long id = cursor2.getLong(idColumn2);
                        String tagName = cursor2.isNull(tagNameColumn2) ? null : cursor2.getString(tagNameColumn2);
                        int sort = cursor2.getInt(sortColumn2);
                        String description = cursor2.isNull(descriptionColumn2) ? null : cursor2.getString(descriptionColumn2);
                        Tag tag = new Tag(id, tagName, sort, description, cursor2.getLong(createdAtColumn2), cursor2.getLong(updatedAtColumn2));
                        return tag;
                    }
                    return null;
                } finally {
                    cursor2.close();
                    // Release follows close inside finally, so the query is returned even when
                    // reading the row throws.
                    this.query.release();
                }
        }
    }

    // The list query is kept for repeated runs and only released when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Mode 0 releases here because call never released its query. Other modes released it
        // already in call.
        switch (operation) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
