package navigation;

import androidx.lifecycle.ViewModelStore;

/** Stand-in name for androidx.navigation.NavViewModelStoreProvider. */
public interface NavViewModelStoreProvider {
    ViewModelStore getViewModelStore(String backStackEntryId);
}
