package app.settings

import dev.galletix.codebook.ui.fragment.SshKeyListFragment

/**
 * Coroutine collecting the SSH key list state of the fragment's view model.
 */
suspend fun collectSshKeyList(fragment: SshKeyListFragment) {
    // collect suspends until the flow completes or this coroutine is cancelled.
    fragment.getViewModel().state.collect(
        StateCollector(4, fragment)
    )
}
