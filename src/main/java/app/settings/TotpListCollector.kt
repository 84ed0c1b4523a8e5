/*
 * Collects the TOTP list view model's state into a StateCollector of kind 5 for the fragment,
 * suspending until the flow completes or the coroutine is cancelled.
 */
package app.settings

import dev.galletix.codebook.ui.fragment.TotpListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands every state of the TOTP list view model to StateCollector kind 5 while it runs.
 */
class TotpListCollector(private val fragment: TotpListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().state.collect(StateCollector(5, fragment))
    }
}
