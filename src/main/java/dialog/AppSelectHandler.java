package dialog;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.adapter.AppInfo;
import app.adapter.AppListAdapter;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import app.scanner.AppUtilsKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Four-argument callback whose meaning depends on kind. With kind 0 the owner must be an
 * AppSelectDialog; with any other kind it must be a SupportSQLiteQuery.
 */
public final class AppSelectHandler extends Lambda implements Function4 {
    public final int kind;
    public final Object owner;

    public AppSelectHandler(int kind, Object owner) {
        super(4);
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0 handles a checked/unchecked app row; any other kind creates the cursor for a SQLite query
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                String packageName = (String)p1;
                String appName = (String)p2;
                int position = ((Number)p3).intValue();
                boolean isSelected = ((Boolean)p4).booleanValue();
                // Checking a row replaces the selection. Unchecking clears it only when the
                // unchecked app is the one selected, so other rows leave it untouched.
                if (isSelected) {
                    int newPosition = AppSelectDialog.indexOfPackage((AppSelectDialog)this.owner, packageName);
                    // Keeps a single selection: when a different app was selected before, its row
                    // is refreshed so its check is cleared.
                    if (((AppSelectDialog)this.owner).selectedPosition != -1 && ((AppSelectDialog)this.owner).selectedPosition != newPosition) {
                        AppListAdapter appListAdapter = ((AppSelectDialog)this.owner).appListAdapter;
                        if (appListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        int previousPosition = ((AppSelectDialog)this.owner).selectedPosition;
                        // The bounds check stops a stale index from throwing; an index out of
                        // range gives no package and no row lookup.
                        String previousPackage = previousPosition >= 0 && previousPosition < ((AppSelectDialog)this.owner).apps.size() ? ((AppInfo)((AppSelectDialog)this.owner).apps.get(previousPosition)).packageName : null;
                        // Row of the previously selected app in the filtered list, refreshed to clear its check
                        int oldPosition = -1;
                        if (previousPackage != null) {
                            int index = 0;
                            // Adapter rows follow filteredApps, so the old app is looked up there.
                            // The row stays -1 when the current filter hides it, and no row is
                            // refreshed.
                            Iterator iterator = ((AppSelectDialog)this.owner).filteredApps.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    oldPosition = -1;
                                    break;
                                }
                                Object item = iterator.next();
                                if (((AppInfo)item).packageName.equals(previousPackage)) {
                                    oldPosition = index;
                                    break;
                                }
                                ++index;
                            }
                        }
                        if (oldPosition != -1) {
                            appListAdapter.notifyItemRangeChanged(oldPosition, 1, null);
                        }
                    }
                    ((AppSelectDialog)this.owner).selectedPackage = packageName;
                    ((AppSelectDialog)this.owner).selectedPosition = newPosition;
                } else if (AppSelectDialog.indexOfPackage((AppSelectDialog)this.owner, packageName) == ((AppSelectDialog)this.owner).selectedPosition) {
                    ((AppSelectDialog)this.owner).selectedPackage = null;
                    ((AppSelectDialog)this.owner).selectedPosition = -1;
                }
                ((AppSelectDialog)this.owner).updateConfirmButton();
                AppUtilsKt.logDebug("选择应用: packageName=" + packageName + ", position=" + position + ", checked=" + isSelected);
                return Unit.INSTANCE;
            }
            default: {
                // The arguments arrive in SQLiteDatabase.CursorFactory.newCursor order: database,
                // driver, edit table, query.
                SQLiteDatabase database = (SQLiteDatabase)p1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver)p2;
                String editTable = (String)p3;
                SQLiteQuery query = (SQLiteQuery)p4;
                // The query must not be null, and the owner binds its arguments into it before the cursor is
                // built on it.
                Intrinsics.checkNotNull(query);
                FrameworkSQLiteProgram wrapper = new FrameworkSQLiteProgram(query);
                ((SupportSQLiteQuery)this.owner).bindTo(wrapper);
                return new SQLiteCursor(driver, editTable, query);
            }
        }
    }
}
