package androidx.lifecycle;

import app.settings.HintPagerAdapter;

/**
 * Stand-in name for FragmentStateAdapter's deferred placement observer: once state may change
 * again, it stops observing and places the page's fragment if the container is in a window.
 */
public final class OooO0o_2 implements LifecycleEventObserver {
    private final HintPagerAdapter adapter;
    private final pager.PagerHolder holder;

    public OooO0o_2(HintPagerAdapter adapter, pager.PagerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.container.isAttachedToWindow()) {
            adapter.placeFragment(holder);
        }
    }
}
