/*
 * Maps an interaction with a card list item to a behaviour chosen by an integer action. Every
 * branch casts the item to BankCard, so any other item type throws ClassCastException.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import common.CodeHelpers
import app.scanner.logDebug
import app.vault.BankCard
import dev.galletix.codebook.R
import dev.galletix.codebook.ui.fragment.CardListFragment

/**
 * Action 0 copies the decrypted card number, 1 opens the detail sheet, and 2 opens the edit
 * dialog. Any other value masks the card and returns cardNumberLastFour's result instead of Unit.
 */
class CardListItemAction(
    private val fragment: CardListFragment,
    private val action: Int
) : kotlin.jvm.internal.Lambda<Any>(1), (Any) -> Any {

    /**
     * The return type is Any so the fallback branch can hand back the masked digits while the
     * other branches yield Unit.
     */
    override fun invoke(p1: Any): Any = when (action) {

        0 -> {
            val bankCard = p1 as BankCard
            // Decrypts afresh on every copy; unlike the detail sheet, the list keeps no decrypted
            // copy.
            val cardNumber = fragment.getViewModel().decryptCardNumber(bankCard)
            val clipbd = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipbd.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.bank_card_detail), cardNumber))
            Toast.makeText(fragment.requireContext(), R.string.card_number_copied, Toast.LENGTH_SHORT).show()
            CodeHelpers.logInfo("复制卡号: bankName=", bankCard.bankName)
            Unit
        }

        1 -> {
            val bankCard = p1 as BankCard
            logDebug("点击列表项: bankName=" + bankCard.bankName)
            BankCardDetailFragment().apply {
                arguments = Bundle().apply {
                    // The card goes in as a Parcelable under the key "bank_card", and the sheet is
                    // shown with the tag BankCardDetail in the parent fragment manager.
                    putParcelable("bank_card", bankCard)
                }
                show(fragment.parentFragmentManager, "BankCardDetail")
            }
            Unit
        }

        2 -> {
            val bankCard = p1 as BankCard
            CodeHelpers.logInfo("长按列表项: bankName=", bankCard.bankName)
            fragment.showEditDialog(bankCard)
            Unit
        }

        else -> {
            val bankCard = p1 as BankCard
            // Does no clipboard or UI work, so the caller receives the view model's value
            // directly.
            fragment.getViewModel().cardNumberLastFour(bankCard)
        }
    }
}
