/*
 * Builds a list of PasswordEntry objects by running a RoomSQLiteQuery against the owning
 * AccountDao's database, packaged as a Callable so the caller decides which thread runs it. call
 * gets a cursor, looks up ten column indexes by name once, then reads the cursor row by row, and
 * closes it whether or not the mapping throws. The query object is kept until finalize releases
 * it, so call has to run before the instance is garbage collected.
 */
package codebook.dao;

import android.database.Cursor;

import app.scanner.AppUtilsKt;
import androidx.room.util.CursorUtil;
import app.vault.PasswordEntry;

import androidx.room.RoomSQLiteQuery;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs the query and maps every row to a PasswordEntry; both variants do the same mapping.
public final class RowListCallable implements Callable {
   /**
    * Only 0 selects the first branch; any other value, for example 1 or -5, falls to the default
    * branch.
    */
   public final int variant;
   /**
    * Only its database field is read, and it is cast to CodeBookDatabase_Impl, so a database of
    * any other type makes call throw ClassCastException.
    */
   public final AccountDao owner;
   /**
    * Kept for the object's whole life and released only in finalize, so repeated calls all run
    * this same query.
    */
   public final RoomSQLiteQuery query;

   public RowListCallable(AccountDao owner, RoomSQLiteQuery query, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.variant) {
         case 0: {
            // The cursor is closed only in the finally below, so it is freed even when a column
            // lookup or row read throws.
            Cursor cursor = AppUtilsKt.rawQuery((CodeBookDatabase_Impl) this.owner.database, this.query);

            ArrayList list;
            try {
               // Columns are found by name, not by position, so their order in the SELECT does not
               // matter; if a column is missing, getColumnIndexOrThrow throws
               // IllegalArgumentException before any row is read and no list is returned.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
               int accountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_name");
               int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted_password");
               int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
               int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
               // The list is sized to the row count, so three rows give a capacity of three; an
               // empty result returns an empty list, never null.
               list = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  // Text columns turn SQL NULL into Java null explicitly, while id, tag_id,
                  // created_at and updated_at are read with getLong and no null check.
                  String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                  String accountName = cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex);
                  String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                  String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                  long tagId = cursor.getLong(tagIdIndex);
                  String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                  String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  list.add(new PasswordEntry(id, appName, accountName, password, packageName, tagId, url, remark, createdAt, updatedAt));
               }
            } finally {
               // Runs before the return and also when an exception propagates, so the caller never
               // receives an open cursor.
               cursor.close();
            }

            return list;
         }
         default: {
            // Follows the same steps as variant 0, column for column, against the same database
            // and query.
            Cursor cursor = AppUtilsKt.rawQuery((CodeBookDatabase_Impl) this.owner.database, this.query);

            ArrayList list;
            try {
               // The same name-based lookup as the first branch; a missing column throws here
               // before the list is created.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
               int accountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_name");
               int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted_password");
               int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
               int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
               list = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                  String accountName = cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex);
                  String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                  String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                  long tagId = cursor.getLong(tagIdIndex);
                  String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                  String remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  list.add(new PasswordEntry(id, appName, accountName, password, packageName, tagId, url, remark, createdAt, updatedAt));
               }
            } finally {
               // Closes the cursor on both the normal and the exceptional path, as in the first
               // branch.
               cursor.close();
            }

            return list;
         }
      }
   }

   @Override
   public final void finalize() {
      // Both branches release the query, so the variant makes no difference here; this runs only
      // when the object is finalized, not after call.
      switch (this.variant) {
         case 0:
            this.query.release();
            return;
         default:
            this.query.release();
            return;
      }
   }
}
