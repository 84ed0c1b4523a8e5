/** Stand-in name for androidx.room.RoomSQLiteQuery (see sqlite.SqlQuery; the DAOs hand it on as persistence.SqlQuery). */
package query;

import androidx.room.RoomSQLiteQuery;

public class SqlQuery extends persistence.SqlQuery {
    public SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
