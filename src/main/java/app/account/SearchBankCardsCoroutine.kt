package app.account

import app.vault.BankCard
import kotlinx.coroutines.flow.catch

class SearchBankCardsCoroutine(
    private val viewModel: SearchViewModel<BankCard>,
    private val query: String,
    private val userId: Long
) {
    suspend fun run() {
        // State is reset to idle before the first emission arrives.
        viewModel.state.value = viewModel.idleState()
        // catch sees only upstream failures; a null message becomes an empty string.
        viewModel.repository
            .queryByKey(query, userId)
            .catch { e -> viewModel.state.value = viewModel.errorState(e.message.orEmpty()) }
            .collect { cards ->
                viewModel.state.value = if (cards.isEmpty()) QueryEmpty else {
                    // mapItems returns List<Any>, so each item is cast back to BankCard.
                    val sortedItems = viewModel.mapItems(cards)
                    viewModel.successState(sortedItems.map { it as BankCard })
                }
            }
    }
}
