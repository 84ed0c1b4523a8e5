/** Stand-in name for androidx.sqlite.db.SupportSQLiteOpenHelper (R8 name). */
package o0Oo0oo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OooO00o_2 extends SupportSQLiteOpenHelper {
}
