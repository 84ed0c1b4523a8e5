/** Stand-in name for androidx.sqlite.db.framework.FrameworkSQLiteProgram (binds into a framework SQLiteProgram). */
package app.data;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public class QueryWrapper extends FrameworkSQLiteProgram {
    public QueryWrapper(SQLiteProgram program) {
        super(program);
    }
}
