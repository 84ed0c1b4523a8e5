/** Stand-in name for androidx.sqlite.db.SupportSQLiteQuery (bind = bindTo). */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public interface QueryObserver extends SupportSQLiteQuery {
    default void bind(SupportSQLiteProgram program) {
        bindTo(program);
    }
}
