/** Stand-in name for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder (holds the wrapped database). */
package sqlite;

public class RefHolder {
    public SQLiteDatabaseWrapper wrapper;

    public RefHolder(SQLiteDatabaseWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
