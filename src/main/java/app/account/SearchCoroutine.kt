/*
 * Runs one search for a SearchViewModel: it sets that view model's idle state, then turns every
 * list the repository's queryByKey flow emits into the view model's success state, or into its
 * error state when the flow fails.
 */
package app.account

import app.vault.BankCard
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val tagId: Long
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: SearchViewModel, query: String, tagId: Long, completion: Continuation<*>?) : this(viewModel, query, tagId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends inside collect for as long as the flow keeps emitting; a throw from mapItems there
     * happens downstream of catch, so it leaves run instead of becoming an error state.
     */
    suspend fun run() {
        // State is reset to idle before the first emission arrives.
        viewModel.state.value = viewModel.idleState()
        // catch sees only upstream failures; a null message becomes an empty string.
        viewModel.repository
            .queryByKey(query, tagId)
            .catch { e -> viewModel.state.value = viewModel.errorState(e.message.orEmpty()) }
            .collect { items ->
                viewModel.state.value = viewModel.successState(viewModel.mapItems(items))
            }
    }
}
