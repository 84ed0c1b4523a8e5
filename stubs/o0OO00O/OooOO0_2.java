/** Stand-in name for androidx.sqlite.db.SupportSQLiteStatement (R8 name): OooO0oo bindLong, OooOOO0 bindNull, OooOOO(value, index) bindString. */
package o0OO00O;

import androidx.sqlite.db.SupportSQLiteStatement;

public class OooOO0_2 extends sql.SqlStatement {
    public OooOO0_2(SupportSQLiteStatement statement) {
        super(statement);
    }

    public void OooO0oo(int index, long value) {
        bindLong(index, value);
    }

    public void OooOOO0(int index) {
        bindNull(index);
    }

    public void OooOOO(String value, int index) {
        bindString(value, index);
    }
}
