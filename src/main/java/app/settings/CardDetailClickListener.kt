/*
 * Routes clicks on the bank card detail sheet to copying, revealing, dismissing or deleting,
 * chosen by an action code fixed for each listener. Every branch reads and writes state held on
 * the owning fragment: the bank card, the shown flags, the cached decrypted CVV and card number,
 * and the view binding. Decrypted values stay cached on the fragment, so each secret is decrypted
 * once per fragment unless decryption returns null, in which case a later reveal or copy tries
 * again.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.scanner.logDebug
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.button.MaterialButton
import dev.galletix.codebook.R

class CardDetailClickListener(
    private val owner: BankCardDetailFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            // Copies the card's remark as plain text, labelled with the remark hint string.
            0 -> {
                val clipboardManager = owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        owner.getString(R.string.remark_hint),
                        owner.bankCard.remark
                    )
                )
                Toast.makeText(
                    owner.requireContext(),
                    owner.getString(R.string.copy_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // cvvShown means the CVV is shown. The CVV is decrypted only on the first reveal and
            // cached in cvv, so later toggles reuse it.
            1 -> {
                val cvvWasShown = owner.cvvShown
                owner.cvvShown = cvvWasShown.not()

                // Decrypts only on a hidden-to-shown toggle when nothing is cached yet; hiding
                // never decrypts.
                if (!cvvWasShown && owner.cvv == null) {
                    logDebug("解密CVV")
                    val cvv = owner.getViewModel().decryptCvv(owner.bankCard)
                    owner.cvv = cvv
                }

                val binding = owner.binding
                if (owner.cvvShown) {
                    logDebug("显示CVV")
                    // If decryption gave null, the not-set string is shown instead.
                    binding.labelView.text = owner.cvv ?: owner.getString(R.string.not_set_codebook)
                } else {
                    logDebug("隐藏CVV")
                    binding.labelView.text = "***"
                }

                val captionView = binding.captionView as MaterialButton
                // The icon offers the opposite action: visibility_off while the CVV is visible,
                // visibility while it is masked.
                captionView.setIconResource(
                    if (owner.cvvShown) R.drawable.ic_visibility_off
                    else R.drawable.ic_visibility
                )
            }

            // Actions 2 and 3 delegate straight to the fragment: 2 dismisses the sheet and 3 calls
            // showDeleteDialog.
            2 -> owner.dismiss()

            3 -> owner.showDeleteDialog()

            // cardNumberShown means the card number is shown. The decrypted number is cached in cardNumber,
            // which the copy branch also reuses.
            4 -> {
                val numberWasShown = owner.cardNumberShown
                owner.cardNumberShown = numberWasShown.not()

                if (!numberWasShown && owner.cardNumber == null) {
                    logDebug("解密卡号")
                    owner.cardNumber = owner.getViewModel().decryptCardNumber(owner.bankCard)
                }

                val binding = owner.binding
                if (owner.cardNumberShown) {
                    logDebug("显示卡号")
                    // Groups the digits in fours joined by two spaces, so 4111111111111111 becomes
                    // "4111  1111  1111  1111"; a null number sets null text.
                    binding.bodyView.text = owner.cardNumber?.chunked(4)?.joinToString("  ")
                } else {
                    logDebug("隐藏卡号")
                    // The masked form keeps only the last four digits, which come from the view
                    // model rather than the cached number.
                    binding.bodyView.text = "**** **** **** " +
                            owner.getViewModel().cardNumberLastFour(owner.bankCard)
                }
            }

            else -> {
                logDebug("复制卡号")
                // Decrypts only when neither a reveal nor an earlier copy has filled cardNumber.
                if (owner.cardNumber == null) {
                    owner.cardNumber = owner.getViewModel().decryptCardNumber(owner.bankCard)
                }
                // The non-null assertion throws if decryption still produced null.
                val cardNumber = owner.cardNumber!!
                val clipboardManager = owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(owner.getString(R.string.bank_card_detail), cardNumber)
                )
                val message = owner.getString(R.string.card_number_copied)
                val binding = owner.binding
                // The confirmation is a Snackbar on mainView, which must be a CoordinatorLayout,
                // or the cast throws.
                Snackbar.make((binding.mainView as CoordinatorLayout), message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
