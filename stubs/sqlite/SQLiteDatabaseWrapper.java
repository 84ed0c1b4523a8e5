/**
 * Stand-in name for androidx.sqlite.db.framework.FrameworkSQLiteDatabase, the SupportSQLiteDatabase
 * over a framework SQLiteDatabase (execSql = execSQL); also wraps any SupportSQLiteDatabase Room opens.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class SQLiteDatabaseWrapper {
    public final SQLiteDatabase database;
    public final SupportSQLiteDatabase db;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
        this.db = new FrameworkSQLiteDatabase(database);
    }

    public SQLiteDatabaseWrapper(SupportSQLiteDatabase db) {
        this.database = null;
        this.db = db;
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }
}
