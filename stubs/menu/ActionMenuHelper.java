/** Stand-in name for androidx.appcompat.widget.ActionMenuPresenter's state the merged callbacks read. */
package menu;

import menuview.MenuCallback;
import menuview.MenuElement;

public class ActionMenuHelper {
    public MenuCallback callback;
    public MenuElement current;
    public int pendingId;
    public boolean menuVisible;

    public boolean isMenuVisible() {
        return menuVisible;
    }
}
