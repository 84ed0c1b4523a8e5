/** Stand-in name for androidx.room.SharedSQLiteStatement: hands out the real shared statement wrapped. */
package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sql.SqlStatement;

public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;

    public SharedStatement(RoomDatabase database) {
        shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    public SqlStatement acquire() {
        return new SqlStatement(shared.acquire());
    }

    public void release(SqlStatement statement) {
        shared.release(statement.statement);
    }
}
