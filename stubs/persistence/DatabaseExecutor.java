/** Stand-in name for androidx.room.CoroutinesRoom: execute runs in a transaction, createFlow re-queries on table changes. */
package persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public class DatabaseExecutor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        // Always runs in a transaction, while CoroutinesRoom takes inTransaction as an argument.
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** The flow's element type is the callable's result, which the generated callables declare as Object. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R> Flow<R> createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        // inTransaction is fixed to false.
        return (Flow<R>) CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
