package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.galletix.codebook.R;

/**
 * Views of activity_main, the main screen: the drawer layout at the root, the toolbar, the drawer's
 * navigation view, the bottom navigation and the add button. The nav host is reached through the
 * fragment manager, not through this binding.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final Object drawerLayout;
    public final Object toolbar;
    public final Object navView;
    public final Object bottomNavigation;
    public final Object fab;

    public ActivityMainBinding(DrawerLayout root, View bottomNavigation, View fab, View navView, View toolbar) {
        this.root = root;
        this.drawerLayout = root;
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.bottom_navigation;
        View bottomNavigation = ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            id = R.id.fab;
            View fab = ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                id = R.id.nav_view;
                View navView = ViewBindings.findChildViewById(view, id);
                if (navView != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new ActivityMainBinding((DrawerLayout) view, bottomNavigation, fab, navView, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
