/*
 * Feeds each state value of the fragment's view model to StateCollector(0, fragment).
 */
package app.settings

import dev.galletix.codebook.ui.fragment.AppListFragment

suspend fun collectAppList(fragment: AppListFragment) {
    fragment.getViewModel().state.collect(StateCollector(0, fragment))
}
