/**
 * Stand-in name for androidx.room.EntityInsertionAdapter / EntityDeletionOrUpdateAdapter (R8 names):
 * OooO0OO createQuery, OooOO0o bind, OooOOO insertAndReturnId, OooOOO0 handle.
 */
package o0ooOO0;

import androidx.room.RoomDatabase;

import persistence.EntityAdapter;
import sql.SqlStatement;

public abstract class OooOO0_2 extends EntityAdapter {
    public OooOO0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String OooO0OO();

    public abstract void OooOO0o(o0OO00O.OooOO0_2 statement, Object entity);

    @Override
    public final String createQuery() {
        return OooO0OO();
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        OooOO0o(new o0OO00O.OooOO0_2(statement.statement), entity);
    }

    public final long OooOOO(Object entity) {
        return insertAndReturnId(entity);
    }

    public final int OooOOO0(Object entity) {
        return handle(entity);
    }
}
