package pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in name for the lifecycle observer of FragmentStateAdapter's lifecycle enforcer (kind 5, the only kind built). */
public class PagerObserver implements LifecycleEventObserver {
    private final int kind;
    private final Object target;

    public PagerObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 5) {
            ((PagerHelper) target).updateMaxLifecycle(false);
        }
    }
}
