/*
 * A SearchViewModel for bank cards. The superclass receives a BankCardRepository built over the
 * app database's bank card DAO. This class supplies the item ordering plus the idle, results and
 * error UiState objects. The sort order is read from SortMethodHolder, so a change there takes
 * effect on the next mapItems call. Each decryption helper casts the shared repository back to
 * BankCardRepository on every call.
 */
package app.account

import android.app.Application
import app.backup.SortMethod
import app.backup.SortMethodHolder
import app.scanner.logDebug
import app.tags.BankCardRepository
import app.util.StringUtils
import app.vault.BankCard
import dev.galletix.codebook.data.database.CodeBookDatabase
import solver.SortComparator

class BankCardViewModel(
    application: Application
) : SearchViewModel(
    application,
    BankCardRepository(
        CodeBookDatabase.getInstance(application).bankCardDao(),
        application
    ).also {
        /**
         * Logged once per view model, while the superclass argument is being built.
         */
        logDebug("初始化 BankCardRepository")
    }
) {
    override fun mapItems(items: List<Any?>): List<Any?> {
        // With no else branch, a new SortMethod value won't compile until it gets a comparator
        // here; the sort method is read on every call.
        val sorted = when (SortMethodHolder.sortMethod) {
            SortMethod.NAME_ASC -> items.sortedWith(SortComparator(12))
            SortMethod.NAME_DESC -> items.sortedWith(SortComparator(15))
            SortMethod.CREATE_TIME_ASC -> items.sortedWith(SortComparator(13))
            SortMethod.CREATE_TIME_DESC -> items.sortedWith(SortComparator(16))
            SortMethod.UPDATE_TIME_ASC -> items.sortedWith(SortComparator(14))
            SortMethod.UPDATE_TIME_DESC -> items.sortedWith(SortComparator(17))
        }
        return sorted
    }

    override fun idleState(): UiState = BankCardIdle.instance

    override fun successState(items: List<Any?>): UiState = BankCardResults(items)

    override fun errorState(message: String): UiState = BankCardError(message)

    fun decryptCardNumber(card: BankCard): String {
        return (repository as BankCardRepository).decryptBankCardNumber(card)
    }

    fun decryptCvv(card: BankCard): String? {
        val repo = repository as BankCardRepository
        logDebug("解密CVV: id=${card.id}, bankName=${card.bankName}")
        // A card with no CVV gives null without a decrypt call, and the log line above carries
        // only the id and bank name.
        return card.cvv?.let { repo.decryptString(it) }
    }

    fun cardNumberLastFour(card: BankCard): String {
        val decrypted = (repository as BankCardRepository).decryptBankCardNumber(card)
        // The whole number is decrypted before StringUtils.lastFour cuts it down.
        return StringUtils.lastFour(decrypted)
    }
}
