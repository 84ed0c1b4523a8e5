package pager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.settings.HintPagerAdapter;

/** Stand-in name for FragmentStateAdapter's view-attach callback: puts the fragment's new view into its page container. */
public class FragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {
    private final Fragment fragment;
    private final FrameLayout container;

    /**
     * adapter is not kept, because the view goes to the static attachViewToLayout.
     */
    public FragmentCallback(HintPagerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f == fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            HintPagerAdapter.attachViewToLayout(v, container);
        }
    }
}
