/**
 * Stand-in name for androidx.room.EntityInsertionAdapter / EntityDeletionOrUpdateAdapter: binds an
 * entity into the shared statement and runs it (insertAndReturnId inserts, handle updates or deletes).
 */
package persistence;

import androidx.room.RoomDatabase;

import sql.SqlStatement;

public abstract class EntityAdapter extends SharedStatement {
    public EntityAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    public final long insertAndReturnId(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final int handle(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdate();
        } finally {
            release(statement);
        }
    }
}
