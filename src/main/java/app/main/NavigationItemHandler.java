/*
 * Routes drawer menu selections for the MainScreenState stored as this function reference's
 * receiver. Choosing all items clears the tag filter: the check mark moves from the previously
 * checked item to the all-items entry, the shared TagFilter's tag id is reset, and its current
 * query is run again before the tag manager's callback is invoked. Donate opens a confirmation
 * dialog. Tag management starts TagManageActivity through the state's result launcher, and
 * settings starts SettingsActivity directly. Ids that match no branch only reach the final drawer
 * close.
 */
package app.main;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import app.core.SourceLambda;

import com.google.android.material.navigation.NavigationView;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.SettingsActivity;
import dev.galletix.codebook.ui.activity.TagManageActivity;

import app.autofill3.TagFilter;
import app.drawer.DrawerManager;
import app.scanner.AppUtilsKt;
import codebook.dao.TagManager;
import dialog.DialogActionListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Handles a drawer menu selection for the MainScreenState held in receiver. It always closes the
 * drawer and returns true.
 */
public final class NavigationItemHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object item) {
        MenuItem menuItem = (MenuItem) item;
        Intrinsics.checkNotNullParameter(menuItem, "p0");
        MainScreenState state = (MainScreenState) this.receiver;
        state.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_all_items) {
            TagManager tagManager = state.tagManager;
            // tagManager must be assigned before the first menu click, or Kotlin's
            // uninitialized-property exception is thrown.
            if (tagManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tagManager");
                throw null;
            }
            // deleteAdapter holds the menu item that is currently checked. It is unchecked here
            // before the all-items entry takes its place.
            Object checkedItem = tagManager.deleteAdapter;
            if (checkedItem != null) {
                ((MenuItem) checkedItem).setChecked(false);
            }
            NavigationView navigationView = (NavigationView) tagManager.database;
            Object allItemsEntry = navigationView.getMenu().findItem(R.id.nav_all_items);
            if (allItemsEntry != null) {
                ((MenuItem) allItemsEntry).setChecked(true);
            }
            // The all-items entry becomes the stored checked item, so the next tag selection can
            // uncheck it the same way.
            tagManager.deleteAdapter = navigationView.getMenu().findItem(R.id.nav_all_items);
            tagManager.updateAdapter = null;
            TagFilter tagFilter = TagFilter.instanceHolder.getTagFilter();
            // The query text is passed back unchanged, so an ongoing text search stays applied
            // while only the tag restriction is dropped.
            tagFilter.tagId = 0L;
            tagFilter.filterByQuery(tagFilter.query);
            AppUtilsKt.logDebug("用户清除了标签筛选");
            ((SourceLambda) tagManager.lock).invoke();
        } else if (itemId == R.id.nav_donate) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(state.activity);
            builder.setTitle(R.string.donate_title);
            builder.setMessage(R.string.donate_message);
            // Cancelling only dismisses the dialog. The positive button's behaviour is delegated
            // to DialogActionListener together with the state.
            builder.setNegativeButton(R.string.cancel, new DismissClickListener(0));
            builder.setPositiveButton(R.string.open_alipay, new DialogActionListener(4, state));
            builder.show();
        } else if (itemId == R.id.nav_manage_tags) {
            Intent intent = new Intent(state.activity, TagManageActivity.class);
            // This goes through tagManageLauncher rather than startActivity so that the tag
            // screen's result reaches the callback registered in MainScreenState.
            state.tagManageLauncher.launch(intent);
        } else if (itemId == R.id.nav_settings) {
            Intent intent = new Intent(state.activity, SettingsActivity.class);
            state.activity.startActivity(intent);
        }
        // The selected action has already run by this point. If drawerManager was never assigned,
        // the exception comes after that action, and the drawer stays open.
        DrawerManager drawerManager = state.drawerManager;
        if (drawerManager != null) {
            ((DrawerLayout) drawerManager.drawerLayout).closeDrawers();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawerManager");
        throw null;
    }

    public NavigationItemHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
