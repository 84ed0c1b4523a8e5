package app.tags2

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.TagViewModel
import app.account.SearchViewModel
import kotlinx.coroutines.launch
import dev.galletix.codebook.ui.view.TagSpinner
import kotlinx.coroutines.flow.collectLatest

private suspend fun TagSpinnerLoader(source: SearchViewModel, spinner: TagSpinner) {
    // collectLatest cancels an unfinished update when a newer state arrives.
    @Suppress("UNCHECKED_CAST")
    source.state.collectLatest(TagSpinnerUpdater(spinner, null) as suspend (Any?) -> Unit)
}

/**
 * Fills spinner from the tags view model for as long as the lifecycle owner of its window lives;
 * without an owner nothing is loaded.
 */
fun loadTags(spinner: TagSpinner) {
    val owner = spinner.findViewTreeLifecycleOwner() ?: return
    owner.lifecycleScope.launch {
        TagSpinnerLoader(TagViewModel.instanceHolder.getTagViewModel(), spinner)
    }
}
