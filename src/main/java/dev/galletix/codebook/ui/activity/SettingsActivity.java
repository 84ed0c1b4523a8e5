/*
 * Hosts SettingsFragment under a toolbar. onCreate checks that the app bar, fragment container and
 * toolbar exist and binds them, with the extra argument 1, in a MultiLayoutBinding. It applies
 * insets to the app bar, installs the toolbar as the action bar with an up arrow, and adds the
 * fragment only on first creation. Up navigation is handled as a back press.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dev.galletix.codebook.R;

import androidx.appcompat.app.ActionBar;

import app.binding.MultiLayoutBinding;

import androidx.viewbinding.ViewBindings;

import helper.ScreenHelper;

import app.settings.SettingsFragment;

/**
 * 设置相关Activity
 */
public final class SettingsActivity extends AppCompatActivity {
    /**
     * Stays null if onCreate throws on a missing view.
     */
    public MultiLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // 初始化 ViewBinding
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // 当前查找的视图 ID，找不到时用于报错
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a LinearLayout; the trailing 1 is passed as is, while
                    // TagManageActivity passes 2 for its own layout.
                    binding = new MultiLayoutBinding((LinearLayout) view, appBarLayout, container, toolbar, 1);
                    ScreenHelper.applyWindowInsets(this, appBarLayout);
                    setContentView((LinearLayout) binding.source);

                    // 设置工具栏
                    setSupportActionBar((MaterialToolbar) binding.toolbar);

                    // If getSupportActionBar returns null, the up arrow is skipped.
                    final ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    // 加载设置 Fragment
                    if (savedInstanceState == null) {
                        // On recreation the fragment manager restores the existing fragment
                        // itself, so adding one here again would place a second copy in the
                        // container.
                        logDebug("加载设置Fragment");
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        // The fragment goes into the container by its ID, so binding.content must
                        // be the FrameLayout found above.
                        transaction.add(((FrameLayout) binding.content).getId(), new SettingsFragment(), null);
                        // commit is asynchronous; the fragment is attached later on the main
                        // thread.
                        transaction.commit();
                    }
                    return;
                }
            }
        }
        // Reports the first view not found; for example, if only the toolbar is missing, toolbar
        // is named.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        logDebug("点击返回按钮");
        // Up is treated as the back action, so any back handling the activity has also runs for
        // the toolbar arrow; returning true marks navigation as handled.
        onBackPressed();
        return true;
    }
}
