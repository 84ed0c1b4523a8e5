/**
 * Stand-in name for androidx.room.RoomOpenHelper as the database sets it up field by field: its
 * version, configuration and the schema delegate; callback() builds the real RoomOpenHelper from them.
 */
package roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.RoomSchemaDelegate;

import dev.galletix.codebook.data.database.CodeBookDatabase;

public class OpenHelperCallback {
    public int version;
    public DatabaseConfiguration configuration;
    public RoomSchemaDelegate delegate;

    public SupportSQLiteOpenHelper.Callback callback() {
        return ((CodeBookDatabase) delegate.delegate).createOpenCallback(configuration, version);
    }
}
