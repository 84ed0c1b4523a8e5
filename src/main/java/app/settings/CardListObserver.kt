/*
 * Suspends while collecting the view model's state into a StateCollector built with 1 and this
 * fragment.
 */
package app.settings

import dev.galletix.codebook.ui.fragment.CardListFragment

object CardListObserver {
    suspend fun observe(fragment: CardListFragment) {
        val viewModel = fragment.getViewModel()
        viewModel.state.collect(StateCollector(1, fragment))
    }
}
