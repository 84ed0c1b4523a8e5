/*
 * Wraps one untyped delegate object and casts it, on each call, to whatever type the called method
 * needs: a ProfileInstallReceiver for install results, a MutableStateFlow for collect, a
 * LayoutManagerWrapper for child lookup and free space, or a DiffCallback for the list-diff
 * methods. An instance therefore serves only the methods that match the object it was built with;
 * any other method fails with a ClassCastException at its cast. The two static methods stand apart
 * from the delegate: one creates six tables plus room_master_table, and the other checks an opened
 * database against the same six table layouts. The decoration helpers read only the passed View
 * and never touch the delegate.
 */
package app.db.schema;

import androidx.room.RoomOpenHelper.ValidationResult;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import callback.ProfileInstallerCallback;
import kotlinx.coroutines.flow.Flow;

import recycler.DiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import recycler.LayoutManagerWrapper;
import recycler.ViewBoundsCallback;
import recycler.ViewLayoutParams;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import listener.ViewPositionCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RoomSchemaDelegate implements ProfileInstallerCallback, Flow, ViewBoundsCallback, ViewPositionCallback {
    /**
     * Its run-time type is not checked here; each instance method casts it again on every call.
     */
    public final Object delegate;

    /**
     * Any object is accepted, including null, and the first method that casts it is the one that
     * fails.
     */
    public RoomSchemaDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * Each table uses IF NOT EXISTS, so running this again on a database that already has tables
     * leaves their rows and columns untouched rather than failing.
     */
    public static void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT NOT NULL, `account_name` TEXT NOT NULL, `encrypted_password` TEXT NOT NULL, `package_name` TEXT, `tag_id` INTEGER NOT NULL, `url` TEXT, `remark` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `otps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT NOT NULL, `account_name` TEXT NOT NULL, `secret_key` TEXT NOT NULL, `algorithm` INTEGER NOT NULL, `digits` INTEGER NOT NULL, `period` INTEGER NOT NULL, `issuer` TEXT, `url` TEXT, `remark` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `counter` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bank_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_name` TEXT NOT NULL, `card_number` TEXT NOT NULL, `cardholder_name` TEXT NOT NULL, `card_type` INTEGER NOT NULL, `expiry_date` TEXT, `cvv` TEXT, `phone_number` TEXT, `tag_id` INTEGER NOT NULL, `remark` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `identities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `id_number` TEXT NOT NULL, `gender` INTEGER NOT NULL, `birth_date` INTEGER NOT NULL, `address` TEXT NOT NULL, `issuing_authority` TEXT, `valid_period` TEXT, `tag_id` INTEGER NOT NULL, `remark` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ssh_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `private_key` TEXT NOT NULL, `public_key` TEXT NOT NULL, `key_type` INTEGER NOT NULL, `passphrase` TEXT, `host` TEXT, `username` TEXT, `tag_id` INTEGER NOT NULL, `remark` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, and reruns
        // overwrite the stored hash instead of adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43b3f1493e7e86d29e4326ec387e91ba')");
    }

    /**
     * Checks the tables one by one in the order apps, otps, bank_cards, identities, ssh_keys,
     * tags, and returns at the first mismatch with a message naming the table and both the
     * expected and found layouts; only when all six match does it return a valid result with a
     * null message. Each Column gives name, type affinity, not-null flag, primary-key position (1
     * for id, 0 for the rest), no default value, and a created-from value of 1.
     */
    public static ValidationResult validateSchema(SupportSQLiteDatabase db) {
        // Keyed by column name, so the order of the puts does not matter; the capacity of 10 is
        // the number of apps columns.
        HashMap hashMap = new HashMap(10);
        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("app_name", new Column("app_name", "TEXT", true, 0, null, 1));
        hashMap.put("account_name", new Column("account_name", "TEXT", true, 0, null, 1));
        hashMap.put("encrypted_password", new Column("encrypted_password", "TEXT", true, 0, null, 1));
        hashMap.put("package_name", new Column("package_name", "TEXT", false, 0, null, 1));
        hashMap.put("tag_id", new Column("tag_id", "INTEGER", true, 0, null, 1));
        hashMap.put("url", new Column("url", "TEXT", false, 0, null, 1));
        hashMap.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        hashMap.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected table declares no foreign keys or indices.
        TableInfo tableInfo = new TableInfo("apps", hashMap, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead = TableInfo.read(db, "apps");
        // For example, if an installed apps table had package_name declared NOT NULL, its Column
        // would differ in the not-null flag, equality would fail and the method would return here
        // without checking otps or any later table.
        if (!tableInfo.equals(tableInfoRead)) {
            return new ValidationResult(false, "apps(dev.galletix.codebook.model.App).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        // The otps DDL puts tag_id, type and counter after updated_at; because the map is keyed by
        // name, that column order has no effect on the comparison.
        HashMap hashMap2 = new HashMap(15);
        hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("app_name", new Column("app_name", "TEXT", true, 0, null, 1));
        hashMap2.put("account_name", new Column("account_name", "TEXT", true, 0, null, 1));
        hashMap2.put("secret_key", new Column("secret_key", "TEXT", true, 0, null, 1));
        hashMap2.put("algorithm", new Column("algorithm", "INTEGER", true, 0, null, 1));
        hashMap2.put("digits", new Column("digits", "INTEGER", true, 0, null, 1));
        hashMap2.put("period", new Column("period", "INTEGER", true, 0, null, 1));
        hashMap2.put("issuer", new Column("issuer", "TEXT", false, 0, null, 1));
        hashMap2.put("url", new Column("url", "TEXT", false, 0, null, 1));
        hashMap2.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        hashMap2.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("tag_id", new Column("tag_id", "INTEGER", true, 0, null, 1));
        hashMap2.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        hashMap2.put("counter", new Column("counter", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("otps", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead2 = TableInfo.read(db, "otps");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new ValidationResult(false, "otps(dev.galletix.codebook.model.Otp).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap hashMap3 = new HashMap(12);
        hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("bank_name", new Column("bank_name", "TEXT", true, 0, null, 1));
        hashMap3.put("card_number", new Column("card_number", "TEXT", true, 0, null, 1));
        hashMap3.put("cardholder_name", new Column("cardholder_name", "TEXT", true, 0, null, 1));
        hashMap3.put("card_type", new Column("card_type", "INTEGER", true, 0, null, 1));
        hashMap3.put("expiry_date", new Column("expiry_date", "TEXT", false, 0, null, 1));
        hashMap3.put("cvv", new Column("cvv", "TEXT", false, 0, null, 1));
        hashMap3.put("phone_number", new Column("phone_number", "TEXT", false, 0, null, 1));
        hashMap3.put("tag_id", new Column("tag_id", "INTEGER", true, 0, null, 1));
        hashMap3.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        hashMap3.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap3.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("bank_cards", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead3 = TableInfo.read(db, "bank_cards");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new ValidationResult(false, "bank_cards(dev.galletix.codebook.model.BankCard).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        // identities requires address and birth_date as not null, while issuing_authority and
        // valid_period may be null, matching the DDL above.
        HashMap hashMap4 = new HashMap(12);
        hashMap4.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("name", new Column("name", "TEXT", true, 0, null, 1));
        hashMap4.put("id_number", new Column("id_number", "TEXT", true, 0, null, 1));
        hashMap4.put("gender", new Column("gender", "INTEGER", true, 0, null, 1));
        hashMap4.put("birth_date", new Column("birth_date", "INTEGER", true, 0, null, 1));
        hashMap4.put("address", new Column("address", "TEXT", true, 0, null, 1));
        hashMap4.put("issuing_authority", new Column("issuing_authority", "TEXT", false, 0, null, 1));
        hashMap4.put("valid_period", new Column("valid_period", "TEXT", false, 0, null, 1));
        hashMap4.put("tag_id", new Column("tag_id", "INTEGER", true, 0, null, 1));
        hashMap4.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        hashMap4.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap4.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("identities", hashMap4, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead4 = TableInfo.read(db, "identities");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new ValidationResult(false, "identities(dev.galletix.codebook.model.Identity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        HashMap hashMap5 = new HashMap(12);
        hashMap5.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("name", new Column("name", "TEXT", true, 0, null, 1));
        hashMap5.put("private_key", new Column("private_key", "TEXT", true, 0, null, 1));
        hashMap5.put("public_key", new Column("public_key", "TEXT", true, 0, null, 1));
        hashMap5.put("key_type", new Column("key_type", "INTEGER", true, 0, null, 1));
        hashMap5.put("passphrase", new Column("passphrase", "TEXT", false, 0, null, 1));
        hashMap5.put("host", new Column("host", "TEXT", false, 0, null, 1));
        hashMap5.put("username", new Column("username", "TEXT", false, 0, null, 1));
        hashMap5.put("tag_id", new Column("tag_id", "INTEGER", true, 0, null, 1));
        hashMap5.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        hashMap5.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap5.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("ssh_keys", hashMap5, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead5 = TableInfo.read(db, "ssh_keys");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new ValidationResult(false, "ssh_keys(dev.galletix.codebook.model.SshKey).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        HashMap hashMap6 = new HashMap(6);
        hashMap6.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("tag_name", new Column("tag_name", "TEXT", true, 0, null, 1));
        hashMap6.put("sort", new Column("sort", "INTEGER", true, 0, null, 1));
        hashMap6.put("description", new Column("description", "TEXT", false, 0, null, 1));
        hashMap6.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap6.put("updated_at", new Column("updated_at", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo6 = new TableInfo("tags", hashMap6, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead6 = TableInfo.read(db, "tags");
        // The tags check is the last one, so its outcome alone decides between the final valid
        // result and the final failure.
        return tableInfo6.equals(tableInfoRead6) ? new ValidationResult(true, null) : new ValidationResult(false, "tags(dev.galletix.codebook.model.Tag).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
    }

    /**
     * Left edge of the child including its decoration and margin: the view's left minus the
     * decoration inset minus the left margin, for example 100 - 8 - 4 = 88.
     */
    @Override
    public final int getDecoratedLeft(View view) {
        // The layout params must be a ViewLayoutParams; both the margin and the inset come from
        // that same object.
        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewLayoutParams) view.getLayoutParams();
        return view.getLeft() - ((ViewLayoutParams) view.getLayoutParams()).decorInsets.left - viewLayoutParams.leftMargin;
    }

    /**
     * Turns an install result code into a constant name for logging and then forwards the raw code
     * to the receiver held as the delegate.
     */
    @Override
    public final void onResultReceived(int i, Serializable serializable) {
        String name;
        switch (i) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 shares the default branch, so it and any unknown code log an empty message.
            default:
                name = "";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 treat the payload as a Throwable and log at error level; for those
        // codes a payload that is neither null nor a Throwable throws ClassCastException at the
        // cast. Every other code ignores the payload. After either branch the code, including
        // unknown ones, is passed to setResultCode.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", name, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", name);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    /**
     * Only writes a debug log line; the delegate is not used.
     */
    @Override
    public final void onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Hands the collector and continuation straight to the wrapped state flow.
     */
    @Override
    public final Object collect(FlowCollector installRequest, Continuation continuationCallback) {
        ((MutableStateFlow) this.delegate).collect(installRequest, continuationCallback);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * The position is passed unchanged to the wrapper, which returns its child at that position.
     */
    @Override
    public final View findViewByPosition(int i) {
        return ((LayoutManagerWrapper) this.delegate).getChildAtPosition(i);
    }

    @Override
    public final int getChildCount() {
        return ((LayoutManagerWrapper) this.delegate).getChildCount();
    }

    /**
     * Free space is the wrapper's totalSpace minus its used space, for example 1000 - 640 = 360;
     * it becomes negative when more space is used than the total.
     */
    @Override
    public final int getFreeSpace() {
        LayoutManagerWrapper layoutManagerWrapper = (LayoutManagerWrapper) this.delegate;
        return layoutManagerWrapper.totalSpace - layoutManagerWrapper.getUsedSpace();
    }

    /**
     * The first index is into the old list and the second into the new list, both taken from the
     * wrapped DiffCallback; pairs of non-null items are judged by the adapter's configured
     * comparator.
     */
    public final boolean areItemsTheSame(int i, int i2) {
        DiffCallback diffCallback = (DiffCallback) this.delegate;
        Object obj = diffCallback.oldList.get(i);
        Object obj2 = diffCallback.newList.get(i2);
        // Two null slots count as the same item. A null paired with a non-null item is a
        // different item.
        if (obj == null || obj2 == null) {
            return obj == null && obj2 == null;
        }
        // The comparator is stored untyped in the adapter config and must be a
        // DiffUtil.ItemCallback for this cast to succeed.
        DiffUtil.ItemCallback itemComparator = (DiffUtil.ItemCallback) diffCallback.adapter.config.comparator;
        return itemComparator.areItemsTheSame(obj, obj2);
    }

    /**
     * Right edge of the child including its decoration and margin: the view's right plus the
     * decoration inset plus the right margin, for example 300 + 8 + 4 = 312.
     */
    @Override
    public final int getDecoratedRight(View view) {
        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewLayoutParams) view.getLayoutParams();
        return view.getRight() + ((ViewLayoutParams) view.getLayoutParams()).decorInsets.right + viewLayoutParams.rightMargin;
    }

    /**
     * Under DiffUtil's contract this runs only for pairs that areItemsTheSame accepted, and it
     * uses the same comparator to compare their contents.
     */
    public final boolean areContentsTheSame(int i, int i2) {
        DiffCallback diffCallback = (DiffCallback) this.delegate;
        Object obj = diffCallback.oldList.get(i);
        Object obj2 = diffCallback.newList.get(i2);
        // Like areItemsTheSame, a null on only one side returns false here instead of throwing.
        return (obj == null || obj2 == null) ? obj == null && obj2 == null : ((DiffUtil.ItemCallback) diffCallback.adapter.config.comparator).areContentsTheSame(obj, obj2);
    }

    /**
     * Reads both items only to require that neither is null, throwing AssertionError if either one
     * is; otherwise it changes nothing.
     */
    public final void onItemMoved(int i, int i2) {
        DiffCallback diffCallback = (DiffCallback) this.delegate;
        Object obj = diffCallback.oldList.get(i);
        Object obj2 = diffCallback.newList.get(i2);
        if (obj == null || obj2 == null) {
            throw new AssertionError();
        }
    }

    /**
     * This size bounds the first index that the compare methods and onItemMoved pass to
     * oldList.get.
     */
    public final int getOldListSize() {
        return ((DiffCallback) this.delegate).oldList.size();
    }

    /**
     * This size bounds the second index that the compare methods and onItemMoved pass to
     * newList.get.
     */
    public final int getNewListSize() {
        return ((DiffCallback) this.delegate).newList.size();
    }
}
