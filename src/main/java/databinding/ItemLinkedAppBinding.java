/*
 * Holds the views of one linked-app row as untyped fields, stored in argument order, and returns
 * the root as a View for ViewBinding.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_linked_app, a row of an entry's linked apps: icon, app name, package name and
 * status.
 */
public final class ItemLinkedAppBinding implements ViewBinding {
    public final Object root;
    public final Object ivAppIcon;
    public final Object tvAppName;
    public final Object tvPackageName;
    public final Object tvStatus;

    public ItemLinkedAppBinding(View root, View ivAppIcon, View tvAppName, View tvPackageName, View tvStatus) {
        this.root = root;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvPackageName = tvPackageName;
        this.tvStatus = tvStatus;
    }

    @Override
    public final View getRoot() {
        // The cast restores the View type the constructor received.
        return (View) root;
    }
}
