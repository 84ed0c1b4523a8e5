package app.tags2

import app.account.SearchViewModel
import dev.galletix.codebook.ui.view.TagSpinner
import kotlinx.coroutines.flow.collectLatest

private suspend fun TagSpinnerLoader(source: SearchViewModel, spinner: TagSpinner) {
    // collectLatest cancels an unfinished update when a newer state arrives.
    source.stateFlow.collectLatest(TagSpinnerUpdater(spinner))
}
