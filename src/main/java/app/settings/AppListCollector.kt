package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.AppListFragment

object AppListCollector {
    suspend fun collect(fragment: AppListFragment) {
        // Loading restarts each time the view reaches STARTED and is cancelled when it drops below
        // that state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LinkedAppsLoader.load(fragment)
        }
    }
}
