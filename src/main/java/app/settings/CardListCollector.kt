package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.CardListFragment

object CardListCollector {
    suspend fun collect(fragment: CardListFragment) {
        // Observation restarts each time the view reaches STARTED and stops when it leaves that
        // state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CardListObserver.observe(fragment)
        }
    }
}
