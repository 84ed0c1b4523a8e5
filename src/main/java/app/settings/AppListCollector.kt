/*
 * Runs collectAppList for the fragment whenever its view lifecycle is at least STARTED;
 * repeatOnLifecycle cancels that run on stop and restarts it on the next start.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.AppListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AppListCollector(private val fragment: AppListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectAppList(fragment)
        }
    }
}
