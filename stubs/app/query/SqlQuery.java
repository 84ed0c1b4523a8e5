/** Stand-in name for androidx.room.RoomSQLiteQuery (see sqlite.SqlQuery). */
package app.query;

import androidx.room.RoomSQLiteQuery;

public class SqlQuery extends sqlite.SqlQuery {
    public SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
