/** Stand-in name for androidx.room.util.CursorUtil (columnIndex = getColumnIndexOrThrow). */
package cursors;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public class CursorHelper {
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
