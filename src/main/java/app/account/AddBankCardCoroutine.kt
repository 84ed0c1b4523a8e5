package app.account

import app.tags.BankCardRepository
import app.vault.BankCard
import dev.galletix.codebook.model.enu.CardTypeEnum

/**
 * Builds a new card from the form fields and stores it; the card number is used only to derive the
 * card type.
 */
class AddBankCardCoroutine(
    private val viewModel: BankCardViewModel,
    private val cardNumber: String,
    private val bankName: String,
    private val cardHolder: String,
    private val expiryDate: String,
    private val phone: String,
    private val address: String,
    private val note: String,
    private val userId: Long,
    private val remark: String
) {
    suspend fun run() {
        // Throws ClassCastException unless the view model holds a BankCardRepository, which
        // BankCardViewModel always supplies.
        val repository = viewModel.repository as BankCardRepository
        val cardType = CardTypeEnum.parse(cardNumber)
        val bankCard = BankCard(
            id = 0L,
            bankName = bankName,
            cardHolderName = cardHolder,
            expiryDate = expiryDate,
            cardType = cardType,
            phoneNumber = phone,
            address = address,
            note = note,
            userId = userId,
            userInputRemark = remark,
            createdAtMillis = System.currentTimeMillis(),
            updatedAtMillis = System.currentTimeMillis()
        )
        repository.insertBankCard(bankCard)
    }
}
