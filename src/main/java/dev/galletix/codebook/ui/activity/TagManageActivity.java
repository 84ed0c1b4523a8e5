/*
 * Hosts TagManageFragment under a toolbar in a CoordinatorLayout. onCreate checks that the app
 * bar, fragment container view and toolbar exist and binds them, with the extra argument 2, in a
 * MultiLayoutBinding. It applies insets to the app bar, installs the toolbar with an up arrow, and
 * adds the fragment only on first creation. Up navigation sets RESULT_OK and finishes, so a caller
 * waiting for a result gets OK when the user leaves this way.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dev.galletix.codebook.R;

import androidx.appcompat.app.ActionBar;

import app.binding.MultiLayoutBinding;

import androidx.viewbinding.ViewBindings;

import helper.ScreenHelper;

import app.settings.TagManageFragment;

/**
 * 标签管理 Activity
 */
public final class TagManageActivity extends AppCompatActivity {
    /**
     * Stays null if onCreate throws on a missing view.
     */
    public MultiLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // 初始化 ViewBinding
        View view = getLayoutInflater().inflate(R.layout.activity_tag_manage, null, false);
        // 当前查找的视图 ID，找不到时用于报错
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.container;
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a CoordinatorLayout, and the container a
                    // FragmentContainerView, or the casts throw.
                    binding = new MultiLayoutBinding((CoordinatorLayout) view, appBarLayout, container, toolbar, 2);
                    ScreenHelper.applyWindowInsets(this, appBarLayout);
                    setContentView((CoordinatorLayout) binding.source);

                    // 设置工具栏
                    setSupportActionBar((MaterialToolbar) binding.toolbar);

                    // If getSupportActionBar returns null, the up arrow is skipped.
                    final ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    // 加载标签管理 Fragment
                    if (savedInstanceState == null) {
                        // Adding only when savedInstanceState is null keeps a restored fragment
                        // from being joined by a duplicate after recreation.
                        logDebug("加载标签管理Fragment");

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        // Uses the FragmentContainerView's ID as the target, so binding.content
                        // must hold that container.
                        transaction.add(((FragmentContainerView) binding.content).getId(), new TagManageFragment(), null);
                        transaction.commit();
                    }
                    return;
                }
            }
        }
        // Reports the first view not found; for example, with the app bar present but no
        // container, container is named.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        logDebug("点击返回按钮");

        // setResult has to come before finish for the result to reach the caller; leaving by the
        // system back button does not go through this method.
        setResult(RESULT_OK);
        finish();
        return true;
    }
}
