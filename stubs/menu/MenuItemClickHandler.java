package menu;

/** Stand-in name for android.view.MenuItem.OnMenuItemClickListener. */
public interface MenuItemClickHandler extends android.view.MenuItem.OnMenuItemClickListener {
}
