/** Stand-in name for androidx.room.InvalidationTracker (R8 name). */
package o0ooOO0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class OooOOOO_2 extends InvalidationTracker {
    public OooOOOO_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
