/*
 * Declares the Room database with its six DAO accessors and the open-helper callback that creates,
 * checks and drops the apps, otps, bank_cards, identities, ssh_keys and tags tables. getInstance
 * goes through the Companion, which hands a ContextWrapper to AppHelper to obtain the database.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package dev.galletix.codebook.data.database;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.AppHelper;
import app.db.schema.RoomSchemaDelegate;

import codebook.dao.AccountDao;
import codebook.dao.BankCardDaoImpl;
import codebook.dao.DaoHolder;
import codebook.dao.IdentityDao;
import codebook.dao.OtpDao;
import codebook.dao.SshKeyDao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Room database "codebook_database" (version 2). One instance per process, built by
 * AppHelper.getDatabase and kept in instance.
 */
public abstract class CodeBookDatabase extends RoomDatabase {
    /**
     * RoomOpenHelper compares this hash with the one stored in the database file when the file
     * opens, which detects a schema mismatch.
     */
    public static final String IDENTITY_HASH = "43b3f1493e7e86d29e4326ec387e91ba";

    /**
     * volatile makes a write from one thread visible to other threads that read the field without
     * a lock.
     */
    public static volatile CodeBookDatabase instance;

    public static final Companion companion = new Companion();

    public abstract IdentityDao identityDao();

    public abstract SshKeyDao sshKeyDao();

    public abstract AccountDao accountDao();

    public abstract BankCardDaoImpl bankCardDao();

    public abstract OtpDao otpDao();

    public abstract DaoHolder tagDao();

    /**
     * The abstract overload takes a LinkedHashMap; the override below adapts Room's Map signature
     * to it.
     */
    public abstract List getAutoMigrations(LinkedHashMap<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    public static CodeBookDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The copy keeps the incoming map's iteration order and passes it to the abstract
        // overload.
        return getAutoMigrations(new LinkedHashMap<>(autoMigrationSpecs));
    }

    /**
     * Room's open callback: creates, validates and drops the six tables of RoomSchemaDelegate and
     * starts the invalidation tracker when the database opens.
     */
    public final SupportSQLiteOpenHelper.Callback createOpenCallback(DatabaseConfiguration config, int version) {
        return new RoomOpenHelper(config, new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                RoomSchemaDelegate.createAllTables(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // These drops run on a destructive migration. Every table is dropped before the
                // callbacks hear of it, so they see an empty schema.
                db.execSQL("DROP TABLE IF EXISTS `apps`");
                db.execSQL("DROP TABLE IF EXISTS `otps`");
                db.execSQL("DROP TABLE IF EXISTS `bank_cards`");
                db.execSQL("DROP TABLE IF EXISTS `identities`");
                db.execSQL("DROP TABLE IF EXISTS `ssh_keys`");
                db.execSQL("DROP TABLE IF EXISTS `tags`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored first, so the invalidation tracker and the callbacks
                // below work on this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are removed before a migration alters the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return RoomSchemaDelegate.validateSchema(db);
            }
        }, IDENTITY_HASH);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, the checkpoint and VACUUM all block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The six deletes commit together or not at all: if one throws, endTransaction runs
            // without setTransactionSuccessful and rolls them all back.
            beginTransaction();
            db.execSQL("DELETE FROM `apps`");
            db.execSQL("DELETE FROM `otps`");
            db.execSQL("DELETE FROM `bank_cards`");
            db.execSQL("DELETE FROM `identities`");
            db.execSQL("DELETE FROM `ssh_keys`");
            db.execSQL("DELETE FROM `tags`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs in finally, even after a failed delete. A FULL checkpoint copies
            // the write-ahead log into the main file, and close releases the cursor.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Reached as CodeBookDatabase.companion; builds the database once through AppHelper.
     */
    public static final class Companion {
        /**
         * The Companion is one static field, so every getInstance call shares this single builder.
         */
        private final AppHelper builder = new AppHelper(26);

        public CodeBookDatabase getInstance(Context context) {
            // Activities and Applications are already ContextWrappers and pass through unchanged;
            // any other Context is wrapped, so AppHelper always receives a ContextWrapper.
            ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
            return builder.getDatabase(wrapper);
        }
    }
}
