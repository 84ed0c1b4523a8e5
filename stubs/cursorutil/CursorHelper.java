/** Stand-in name for androidx.room.util.CursorUtil (getColumnIndex = getColumnIndexOrThrow). */
package cursorutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public class CursorHelper {
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
