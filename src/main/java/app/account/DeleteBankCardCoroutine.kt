/*
 * Deletes one bank card as a suspend block: invoke forwards to run, which casts the view model's
 * repository and passes the card to deleteRecord.
 */
package app.account

import app.tags.BankCardRepository
import app.vault.BankCard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteBankCardCoroutine(private val viewModel: BankCardViewModel, private val bankCard: BankCard) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: BankCardViewModel, bankCard: BankCard, completion: Continuation<*>?) : this(viewModel, bankCard)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * No state change or search follows the delete here.
     */
    suspend fun run() {
        (viewModel.repository as BankCardRepository).deleteRecord(bankCard)
    }
}
