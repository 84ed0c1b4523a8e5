/** Stand-in name for androidx.room.RoomOpenHelper.ValidationResult (message first). */
package roomdb;

import androidx.room.RoomOpenHelper;

public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
