/*
 * A suspend function object that collects the tag view model's state and, for every state, runs a
 * new TagMenuRefresh for the same IdentityDao.
 */
package app.autofill3

import app.account.TagViewModel
import codebook.dao.IdentityDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Rebuilds the drawer's tag entries (TagMenuRefresh) from every state the tag view model emits.
 */
class DrawerTagCollector(private val owner: IdentityDao, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only when the state flow completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless insertAdapter is a TagViewModel.
        (owner.insertAdapter as TagViewModel).state.collect { state ->
            TagMenuRefresh(owner, null).invoke(state, null)
        }
    }
}
