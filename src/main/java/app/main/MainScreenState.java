/*
 * Bundles the main activity, its view binding and the helpers the drawer menu handler reads. It
 * also registers a launcher that starts an activity for a result. The launcher is registered
 * inside the constructor. An AndroidX activity only accepts result registrations before it reaches
 * the STARTED state, so this object must be built early in the activity's lifecycle.
 */
package app.main;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleCoroutineScope;

import dev.galletix.codebook.MainActivity;

import app.autofill3.NavFragmentProvider;
import app.databinding.ActivityMainBinding;
import app.drawer.DrawerManager;
import app.result.ActivityResultHandler;
import codebook.dao.OtpDao;
import codebook.dao.TagManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds main-screen references. drawerManager, tagManager, fabVisibility and fragmentProvider start
 * null and are assigned after construction.
 */
public final class MainScreenState {
    public final MainActivity activity;
    public final ActivityMainBinding binding;
    public DrawerManager drawerManager;
    public TagManager tagManager;
    public OtpDao fabVisibility;
    public NavFragmentProvider fragmentProvider;
    /**
     * Registered once, for the whole lifetime of the activity. NavigationItemHandler launches the
     * tag-management screen through it.
     */
    public final ActivityResultLauncher tagManageLauncher;

    public MainScreenState(MainActivity mainActivity, ActivityMainBinding binding2, LifecycleCoroutineScope lifecycleScope) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        Intrinsics.checkNotNullParameter(binding2, "binding");
        this.activity = mainActivity;
        this.binding = binding2;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultHandler callback = new ActivityResultHandler(19);
        ActivityResultRegistry registry = mainActivity.getActivityResultRegistry();
        Intrinsics.checkNotNullParameter(registry, "registry");
        // Results from screens started through this launcher are delivered to the
        // ActivityResultHandler created above.
        this.tagManageLauncher = mainActivity.registerForActivityResult(contract, registry, callback);
    }
}
