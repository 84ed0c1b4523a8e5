/*
 * Holds one app picker row's views as untyped fields and returns the row's root through
 * ViewBinding; the constructor stores the views in argument order.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_app_select, a row of the app picker: card, check box, icon, app name and package
 * name. The variant is stored only.
 */
public final class ItemAppSelectBinding implements ViewBinding {
    public final int variant;
    public final Object root;
    public final Object checkbox;
    public final Object ivAppIcon;
    public final Object tvAppName;
    public final Object tvPackageName;

    public ItemAppSelectBinding(View root, View checkbox, View ivAppIcon, View tvAppName, View tvPackageName, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkbox = checkbox;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvPackageName = tvPackageName;
    }

    @Override
    public final View getRoot() {
        // root arrived as a View, so the cast back always succeeds.
        return (View) root;
    }
}
