/**
 * Stand-in name for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (R8 name): opens the named
 * database through the real framework helper with the Room callback.
 */
package o0OO00O;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import OooOOO.OooOoo_2;

public class OooO0oO_2 implements o0Oo0oo.OooO00o_2 {
    private final SupportSQLiteOpenHelper helper;

    public OooO0oO_2(Context context, String name, OooOoo_2 callback) {
        helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback.callback()).build());
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}
