/*
 * Adds a bank card as a suspend block over a CoroutineScope. invoke only calls run, which takes
 * the view model's repository as a BankCardRepository, parses the card type text, builds a
 * BankCard from the stored form fields and inserts it. The second constructor drops its
 * continuation and builds the same object. Nothing here catches errors, so a failed cast, parse or
 * insert reaches whoever launched the block.
 */
package app.account

import app.tags.BankCardRepository
import app.vault.BankCard
import app.parsing.CardTypeParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a new card from the form fields and stores it; the card type text is parsed into
 * CardTypeEnum.
 */
class AddBankCardCoroutine(
    private val viewModel: BankCardViewModel,
    private val cardTypeText: String,
    private val bankName: String,
    private val cardNumber: String,
    private val cardHolder: String,
    private val expiryDate: String?,
    private val cvv: String?,
    private val phone: String?,
    private val tagId: Long,
    private val remark: String?
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: BankCardViewModel, cardTypeText: String, bankName: String, cardNumber: String, cardHolder: String, expiryDate: String?, cvv: String?, phone: String?, tagId: Long, remark: String?, completion: Continuation<*>?) : this(viewModel, cardTypeText, bankName, cardNumber, cardHolder, expiryDate, cvv, phone, tagId, remark)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.repository as BankCardRepository
        val cardType = CardTypeParser.parse(cardTypeText)
        // The id is 0L, and creation and update times come from two separate clock reads, so they
        // may differ by a millisecond.
        val bankCard = BankCard(
            0L,
            bankName,
            cardNumber,
            cardHolder,
            cardType,
            expiryDate,
            cvv,
            phone,
            tagId,
            remark,
            System.currentTimeMillis(),
            System.currentTimeMillis()
        )
        repository.insertBankCard(bankCard)
    }
}
