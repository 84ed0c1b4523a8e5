/**
 * Stand-in name for androidx.room.RoomOpenHelper (R8 name): OooO00o_3 = version, OooO0O0 = configuration,
 * OooO0OO = the schema delegate of the database; callback() builds the real RoomOpenHelper from them.
 */
package OooOOO;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.RoomSchemaDelegate;

import dev.galletix.codebook.data.database.CodeBookDatabase;

import o0ooOO0.OooO0oo_2;

public class OooOoo_2 {
    public int OooO00o_3;
    public OooO0oo_2 OooO0O0;
    public RoomSchemaDelegate OooO0OO;

    public SupportSQLiteOpenHelper.Callback callback() {
        return ((CodeBookDatabase) OooO0OO.delegate).createOpenCallback(OooO0O0.config, OooO00o_3);
    }
}
