/** Stand-in name for androidx.appcompat.view.menu.SubMenuBuilder (its parent menu and item). */
package menuview;

import android.view.MenuItem;

/**
 * getRootMenu gives this object here, not its parent's root as SubMenuBuilder does.
 */
public class SubMenuBuilder extends MenuElement {
    public MenuElement owner;
    public MenuInfo menuInfo;

    /** The sub-menu's item (MenuItemImpl); only its id is read. */
    public static class MenuInfo {
        public int itemId;

        public MenuInfo(MenuItem item) {
            this.itemId = item.getItemId();
        }
    }
}
