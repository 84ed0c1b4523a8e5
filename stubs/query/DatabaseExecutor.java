/** Stand-in name for androidx.room.CoroutinesRoom (see persistence.DatabaseExecutor). */
package query;

public class DatabaseExecutor extends persistence.DatabaseExecutor {
}
