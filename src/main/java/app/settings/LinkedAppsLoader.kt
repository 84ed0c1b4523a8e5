package app.settings

import dev.galletix.codebook.ui.fragment.AppListFragment

private suspend fun LinkedAppsLoader(fragment: AppListFragment) {
    // Suspends while the flow emits, handling every state in order.
    fragment.viewModel.stateFlow.collect(StateCollector(0, fragment))
}
