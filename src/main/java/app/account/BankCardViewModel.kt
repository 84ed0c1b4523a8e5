package app.account

import android.app.Application
import app.backup.SortMethodHolder
import app.scanner.logDebug
import app.tags.BankCardRepository
import app.util.StringUtils
import app.vault.BankCard
import dev.galletix.codebook.data.database.CodeBookDatabase
import solver.SortComparator

class BankCardViewModel(
    application: Application
) : SearchViewModel<BankCard>(
    application,
    BankCardRepository(
        CodeBookDatabase.getInstance(application).bankCardDao(),
        application
    ).also {
        /**
         * Runs once per view model, while the superclass argument is being built.
         */
        logDebug("初始化 BankCardRepository")
    }
) {
    override fun mapItems(items: List<BankCard>): List<Any> {
        // With no else branch, a new SortMethodEnum value won't compile until it gets a comparator
        // here; the sort method is read on every call.
        val sorted = when (SortMethodHolder.sortMethod) {
            SortMethodEnum.CREATION_TIME_ASCENDING -> items.sortedWith(SortComparator.CREATED_TIME_ASC)
            SortMethodEnum.CREATION_TIME_DESCENDING -> items.sortedWith(SortComparator.CREATED_TIME_DESC)
            SortMethodEnum.ALPHABETICAL_ASC -> items.sortedWith(SortComparator.ALPHABET_ASC)
            SortMethodEnum.ALPHABETICAL_DESC -> items.sortedWith(SortComparator.ALPHABET_DESC)
            SortMethodEnum.USAGE_COUNT_ASC -> items.sortedWith(SortComparator.USAGE_COUNT_ASC)
            SortMethodEnum.USAGE_COUNT_DESC -> items.sortedWith(SortComparator.USAGE_COUNT_DESC)
        }
        // sortedWith returns a new list, leaving items untouched.
        return sorted
    }

    override fun idleState(): UiState<BankCard> = ItemIdle

    override fun successState(items: List<BankCard>): UiState<BankCard> = ItemResults(items)

    override fun errorState(message: String): UiState<BankCard> = ItemError(message)

    fun decryptCardNumber(card: BankCard): String {
        return (repository as BankCardRepository).decryptBankCardNumber(card)
    }

    // Returns null without decrypting when the card has no CVV.
    fun decryptCvv(card: BankCard): String? {
        val repo = repository as BankCardRepository
        // Logs only id and bank name, never the CVV value.
        logDebug("解密CVV: id=${card.id}, bankName=${card.bankName}")
        return card.cvv?.let { repo.decryptString(it) }
    }

    // Decrypts the full number first, then masks it for display.
    fun maskCardNumber(card: BankCard): String {
        val decrypted = (repository as BankCardRepository).decryptBankCardNumber(card)
        return StringUtils.maskCardNumber(decrypted)
    }
}
