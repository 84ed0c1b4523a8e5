/**
 * Stand-in name for androidx.sqlite.db.framework.FrameworkSQLiteDatabase, the SupportSQLiteDatabase
 * over a framework SQLiteDatabase; database is the wrapped one (private in the library).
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
}
