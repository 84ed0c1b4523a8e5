/**
 * Stand-in name for androidx.room.RoomDatabase.Builder as Room.databaseBuilder(context,
 * CodeBookDatabase.class, "codebook_database") makes it; the two migration flags are set as fields.
 */
package roomdb;

import android.content.Context;

import androidx.room.RoomDatabase;

import dev.galletix.codebook.data.database.CodeBookDatabase;

public class DatabaseBuilder extends RoomDatabase.Builder<CodeBookDatabase> {
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseBuilder(Context context) {
        super(context, CodeBookDatabase.class, "codebook_database");
    }

    @Override
    public CodeBookDatabase build() {
        if (!requireMigration) {
            fallbackToDestructiveMigration();
        } else if (allowDestructiveMigrationOnDowngrade) {
            fallbackToDestructiveMigrationOnDowngrade();
        }
        return super.build();
    }
}
