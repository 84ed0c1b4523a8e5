package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Stand-in name for androidx.navigation.NavBackStackEntry (its constructor is internal): the
 * values an entry is created with.
 */
public class BackStackEntry {
    /**
     * Only stores these values; unlike NavBackStackEntry, it is not a lifecycle, ViewModelStore or
     * saved-state owner.
     */
    public final Context context;
    public final androidx.navigation.NavDestination destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final NavViewModelStoreProvider viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public BackStackEntry(Context context, androidx.navigation.NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, NavViewModelStoreProvider viewModelStoreProvider, String id,
            Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
