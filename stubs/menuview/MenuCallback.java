/** Stand-in name for androidx.appcompat.view.menu.MenuPresenter.Callback. */
package menuview;

public interface MenuCallback {
    /** onCloseMenu. */
    void onMenuChanged(MenuElement menu, boolean allMenusAreClosing);

    /** onOpenSubMenu. */
    boolean onSubMenuSelected(MenuElement subMenu);
}
