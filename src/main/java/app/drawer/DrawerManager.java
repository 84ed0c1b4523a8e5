package app.drawer;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import dev.galletix.codebook.R;

/**
 * The main screen's drawer toggle: the toolbar's navigation button opens the drawer. It keeps the
 * drawer layout so a drawer selection can close it.
 */
public final class DrawerManager extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;

    public DrawerManager(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
    }
}
