package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 1 to 2: otps gains the HOTP columns type and counter (the last two in createAllTables).
 * Existing rows become TOTP with counter 0.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `otps` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `otps` ADD COLUMN `counter` INTEGER NOT NULL DEFAULT 0");
    }
}
