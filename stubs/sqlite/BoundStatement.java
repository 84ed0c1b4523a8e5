/** Stand-in name for androidx.sqlite.db.SupportSQLiteStatement (see sql.SqlStatement). */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public class BoundStatement extends sql.SqlStatement {
    public BoundStatement(SupportSQLiteStatement statement) {
        super(statement);
    }
}
