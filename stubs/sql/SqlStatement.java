/** Stand-in name for androidx.sqlite.db.SupportSQLiteStatement: wraps the real statement; bindString takes value first. */
package sql;

import androidx.sqlite.db.SupportSQLiteStatement;

public class SqlStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * Takes the value first and the index second, the reverse of
     * SupportSQLiteStatement.bindString, which takes the index first.
     */
    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
