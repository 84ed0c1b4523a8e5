package fragments;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Stand-in name for a fragment's child FragmentManager as the pager code reaches its internals:
 * lifecycleDispatcher.callbacks registers lifecycle callbacks, fragmentStore.activeFragments finds
 * an added fragment's record by its who id, destroyed follows the host fragment.
 */
public class FragmentManagerCore {
    public final FragmentManager manager;
    public final Dispatcher lifecycleDispatcher = new Dispatcher();
    public final Store fragmentStore = new Store();
    public boolean destroyed;

    public FragmentManagerCore(Fragment host) {
        this.manager = host.getChildFragmentManager();
        host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true;
            }
        });
    }

    public boolean isStateSaved() {
        return manager.isStateSaved();
    }

    /** Reports a broken assumption; like the library, it throws the exception. */
    public void fail(RuntimeException e) {
        throw e;
    }

    /** The lifecycle callback dispatcher: adding a holder registers its callbacks (not recursive). */
    public final class Dispatcher {
        /**
         * Removing a holder from this list leaves its callbacks registered; in the library this
         * list is the registration.
         */
        public final CopyOnWriteArrayList<LifecycleCallback> callbacks = new CopyOnWriteArrayList<LifecycleCallback>() {
            @Override
            public boolean add(LifecycleCallback holder) {
                manager.registerFragmentLifecycleCallbacks(holder.callback, false);
                return super.add(holder);
            }
        };
    }

    /** The fragment store: active fragments by who id. */
    public final class Store {
        public final HashMap<String, FragmentRecord> activeFragments = new HashMap<String, FragmentRecord>() {
            @Override
            public FragmentRecord get(Object who) {
                // Scans only added fragments of this app's Fragment class and builds a new record
                // per call; the library's map keeps one record per active fragment.
                for (Fragment fragment : manager.getFragments()) {
                    if (fragment instanceof fragment.Fragment && ((fragment.Fragment) fragment).who.equals(who)) {
                        return new FragmentRecord(manager, fragment);
                    }
                }
                return null;
            }
        };
    }
}
