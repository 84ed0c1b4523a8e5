package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's step from version 1 to 2, handed to the builder by AppHelper.getDatabase. Nothing
 * in the project records what version 1 held, so the step changes no table.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
