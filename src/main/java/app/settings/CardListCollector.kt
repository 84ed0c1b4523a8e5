/*
 * Runs CardListObserver.observe for the fragment while its view lifecycle is at least STARTED,
 * cancelling the observation on stop and starting a fresh one on the next start.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.CardListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CardListCollector(private val fragment: CardListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CardListObserver.observe(fragment)
        }
    }
}
