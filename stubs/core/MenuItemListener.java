/** Stand-in name for androidx.appcompat.view.menu.MenuBuilder.Callback. */
package core;

import android.view.MenuItem;

import menuview.MenuElement;

public interface MenuItemListener {
    /** onMenuItemSelected. */
    boolean onMenuItemSelected(MenuElement menu, MenuItem item);

    /** onMenuModeChange. */
    void onMenuUpdated(MenuElement menu);
}
