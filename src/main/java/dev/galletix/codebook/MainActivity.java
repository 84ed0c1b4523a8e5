/*
 * Runs the main screen once the vault key works. onCreate probes the key, then builds the layout,
 * drawer, tag entries, bottom navigation and add button, and keeps them in a shared
 * MainScreenState that the listeners read. The tag filter, the search box and the add button all
 * act on the fragment that NavFragmentProvider reports as current. onResume reapplies the
 * screenshot and tab preferences each time the screen returns. CipherHelper.activity points here
 * from onCreate until onDestroy.
 */
package dev.galletix.codebook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.core.SourceLambda;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.account.TagViewModel;
import app.autofill3.NavFragmentProvider;
import app.autofill3.TagFilter;
import app.barcode.FragmentHolder;
import app.crypto.AuthManager;
import app.crypto.CipherHelper;
import app.databinding.ActivityMainBinding;
import app.drawer.DrawerManager;
import app.main.MainScreenState;
import app.main.NavigationItemHandler;
import app.nav.AddButtonVisibilityListener;
import app.scanner.AppUtilsKt;
import app.ui.listener.MainActivityCallback;
import codebook.dao.OtpDao;
import codebook.dao.TagManager;
import dev.galletix.codebook.ui.fragment.AppListFragment;
import dev.galletix.codebook.ui.fragment.CardListFragment;
import dev.galletix.codebook.ui.fragment.IdentityListFragment;
import dev.galletix.codebook.ui.fragment.SshKeyListFragment;
import dev.galletix.codebook.ui.fragment.TotpListFragment;
import dev.galletix.codebook.ui.activity.AuthActivity;
import dialog.DispatchLambda;

import javax.crypto.Cipher;

/**
 * 主界面：抽屉（全部、标签筛选、标签管理、设置、捐赠）、底部导航切换五个列表、搜索与添加按钮。
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * binding, state and navController are set only in onCreate after the key check passes; when
     * that check fails they stay null.
     */
    public ActivityMainBinding binding;
    public MainScreenState state;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtilsKt.logDebug("MainActivity onCreate");
        // A new start finds the vault locked (no usable key): the unlock screen comes first.
        try {
            // The cipher only serves as a probe and is then discarded: any exception, from
            // getSecretKey or from init, counts as locked.
            Cipher.getInstance("AES/GCM/NoPadding").init(Cipher.ENCRYPT_MODE, AuthManager.getSecretKey());
        } catch (Exception e) {
            startActivity(new Intent(this, AuthActivity.class));
            finish();
            // Returning right after finish skips the rest of the setup, and Android then goes
            // straight to onDestroy, so onResume never reads the null binding.
            return;
        }
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.root);
        // The binding fields are untyped, so each view is cast to its widget class where it is
        // used.
        MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
        setSupportActionBar(toolbar);
        // Encryption failures anywhere in the vault are reported to this screen.
        CipherHelper.activity = this;

        // The result launcher is registered here, before the activity is started.
        MainScreenState state = new MainScreenState(this, binding, LifecycleOwnerKt.getLifecycleScope(this));
        this.state = state;

        // The same DrawerManager is added as the drawer listener and kept in state, so later calls
        // reach the instance that tracks the drawer.
        DrawerManager drawerManager = new DrawerManager(this, binding.root, toolbar);
        binding.root.addDrawerListener(drawerManager);
        drawerManager.syncState();
        state.drawerManager = drawerManager;

        NavigationView navView = (NavigationView) binding.navView;
        // The tag entries of the drawer follow the tag view model; choosing one closes the drawer.
        state.tagManager = new TagManager(navView, TagViewModel.instanceHolder.getTagViewModel(),
                LifecycleOwnerKt.getLifecycleScope(this), new SourceLambda(0, state));
        // Routes drawer item clicks to MainScreenState.onNavigationItemSelected. The Boolean it
        // returns tells the navigation view whether the click counts as a selection.
        NavigationItemHandler itemHandler = new NavigationItemHandler(1, state, MainScreenState.class,
                "onNavigationItemSelected", "onNavigationItemSelected(Landroid/view/MenuItem;)Z", 0);
        navView.setNavigationItemSelectedListener(item -> (Boolean) itemHandler.invoke(item));

        // The cast assumes the layout holds a NavHostFragment with this id; it is found because
        // setContentView has already inflated it.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        this.navController = navController;
        // Bottom navigation clicks now switch destinations of the nav graph, and the checked item
        // follows the current destination.
        NavigationUI.setupWithNavController((BottomNavigationView) binding.bottomNavigation, navController);
        // This OtpDao only holds the add button's visibility action, DispatchLambda 5 bound to
        // state, and AddButtonVisibilityListener is given it for every destination change.
        OtpDao fabVisibility = new OtpDao();
        fabVisibility.updateAdapter = new DispatchLambda(5, state);
        state.fabVisibility = fabVisibility;
        navController.addOnDestinationChangedListener(new AddButtonVisibilityListener(fabVisibility));

        // The tag filter and the search act on the list the nav host shows.
        state.fragmentProvider = new NavFragmentProvider(this);
        // The global tag filter gets a FragmentHolder over the same provider, so a tag choice or a
        // query reaches the visible list.
        TagFilter.instanceHolder.getTagFilter().fragmentHolder = new FragmentHolder(state.fragmentProvider);

        ((FloatingActionButton) binding.fab).setOnClickListener(v -> showAddDialog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // MainActivityCallback kind 0 receives the allow_screenshots flag, which defaults to
        // false. It runs on every resume, so a change made in settings takes effect on return.
        new MainActivityCallback(this, 0).invoke(preferences.getBoolean("allow_screenshots", false));
        // The appearance switches choose which lists have a tab.
        Menu tabs = ((BottomNavigationView) binding.bottomNavigation).getMenu();
        // A key that was never written reads as true, so a fresh install shows all four optional
        // tabs.
        tabs.findItem(R.id.navigation_totp).setVisible(preferences.getBoolean("show_totp", true));
        tabs.findItem(R.id.navigation_cards).setVisible(preferences.getBoolean("show_cards", true));
        tabs.findItem(R.id.navigation_identities).setVisible(preferences.getBoolean("show_identities", true));
        tabs.findItem(R.id.navigation_ssh_keys).setVisible(preferences.getBoolean("show_ssh_keys", true));
    }

    @Override
    protected void onDestroy() {
        // It is cleared only while it still points here, so a newer MainActivity that registered
        // itself is not unhooked.
        if (CipherHelper.activity == this) {
            CipherHelper.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // getActionView can return null when the item has no action view; the menu is then shown
        // without search.
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to SearchView, because filtering
                    // already happens on every change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The keyword narrows the list on screen; the selected tag stays.
                    TagFilter.instanceHolder.getTagFilter().filterByQuery(newText);
                    // true marks the text change as handled.
                    return true;
                }
            });
        }
        return true;
    }

    /**
     * Opens the add dialog of the list on screen.
     */
    public final void showAddDialog() {
        // Each fragment's showEditDialog receives null in place of an existing entry. A current
        // fragment that is none of the five list types makes the click do nothing.
        Fragment current = state.fragmentProvider.getCurrentFragment();
        AppUtilsKt.logDebug("点击添加按钮: " + current);
        if (current instanceof AppListFragment) {
            ((AppListFragment) current).showEditDialog(null);
        } else if (current instanceof TotpListFragment) {
            ((TotpListFragment) current).showEditDialog(null);
        } else if (current instanceof CardListFragment) {
            ((CardListFragment) current).showEditDialog(null);
        } else if (current instanceof IdentityListFragment) {
            ((IdentityListFragment) current).showEditDialog(null);
        } else if (current instanceof SshKeyListFragment) {
            ((SshKeyListFragment) current).showEditDialog(null);
        }
    }

    /**
     * A failed encryption or decryption means the vault key is not usable any more: the user has to
     * unlock again.
     */
    public final void handleDecryptError(Exception e) {
        AppUtilsKt.logError("加解密失败: " + e);
        // runOnUiThread lets a report come from any thread, while the toast and the callback run
        // on the main thread.
        runOnUiThread(() -> {
            Toast.makeText(this, R.string.decrypt_failed, Toast.LENGTH_SHORT).show();
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the callback.
            new MainActivityCallback(this, 1).invoke(String.valueOf(e.getMessage()));
        });
    }
}
