package fragments;

import androidx.fragment.app.FragmentManager;

/** Stand-in name for FragmentLifecycleCallbacksDispatcher's holder of one callback. */
public class LifecycleCallback {
    /**
     * No recursive flag, unlike the library's holder.
     */
    public final FragmentManager.FragmentLifecycleCallbacks callback;

    public LifecycleCallback(FragmentManager.FragmentLifecycleCallbacks callback) {
        this.callback = callback;
    }
}
