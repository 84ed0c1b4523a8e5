package app.account

import app.tags.BankCardRepository
import app.vault.BankCard

/**
 * The cast fails unless the view model's repository is a BankCardRepository.
 */
class DeleteBankCardCoroutine(private val viewModel: BankCardViewModel, private val bankCard: BankCard) {
    suspend fun run() {
        (viewModel.repository as BankCardRepository).updateBankCard(bankCard)
    }
}
