package wrapper;

import android.content.Context;

import androidx.core.internal.view.SupportMenuItem;

/** Stand-in name for androidx.appcompat.view.menu.MenuItemWrapperICS. */
public class MenuItemWrapper extends androidx.appcompat.view.menu.MenuItemWrapperICS {
    public MenuItemWrapper(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
