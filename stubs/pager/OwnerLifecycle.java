package pager;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the Lifecycle of an owner as the pager code keeps it: each call goes to the owner's
 * current getLifecycle().
 */
public final class OwnerLifecycle {
    private final LifecycleOwner owner;

    public OwnerLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        owner.getLifecycle().removeObserver(observer);
    }
}
