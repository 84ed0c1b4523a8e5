/** Stand-in name for androidx.core.view.MenuProvider as the toolbar's menu host calls it (onPrepareMenu). */
package core;

import menuview.MenuElement;

public interface ItemChangeListener {
    void onItemChanged(MenuElement menu);
}
