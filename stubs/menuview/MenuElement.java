/** Stand-in name for androidx.appcompat.view.menu.MenuBuilder as the merged menu callbacks see it. */
package menuview;

public class MenuElement {
    public MenuElement getRootMenu() {
        return this;
    }

    /**
     * Does nothing, where MenuBuilder closes its presenters.
     */
    public void close(boolean closeAllMenus) {
    }
}
