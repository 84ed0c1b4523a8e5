package pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.settings.HintPagerAdapter;

/**
 * Stand-in for FragmentStateAdapter's deferred placement observer: once state may change again,
 * it stops observing and places the page's fragment if the container is in a window.
 */
public final class PlacementObserver implements LifecycleEventObserver {
    private final HintPagerAdapter adapter;
    private final PagerHolder holder;

    public PlacementObserver(HintPagerAdapter adapter, PagerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only isStateSaved is checked, while FragmentStateAdapter also waits out its grace period
        // after restoring state.
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.container.isAttachedToWindow()) {
            adapter.placeFragment(holder);
        }
    }
}
