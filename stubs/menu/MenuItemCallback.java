package menu;

/** Stand-in name for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener. */
public interface MenuItemCallback extends androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener {
}
