/*
 * Handles button clicks on the identity detail fragment, with the action number choosing the
 * behaviour: 0 closes it, 1 toggles the ID number between shown and masked, 2 copies the ID number
 * to the clipboard, and any other value copies the remark. Actions 1 and 2 share the owner's
 * cached idNumber, so whichever runs first decrypts and fills it, and the other reuses it.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import app.scanner.logDebug
import dev.galletix.codebook.R
import com.google.android.material.snackbar.Snackbar

/**
 * 点击监听器类：处理各种操作按钮点击
 */
class IdentityActionClickListener constructor(private val owner: IdentityDetailFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                // The flag flips before the check below, so the check sees the new state, where
                // true means the user just asked to reveal the number.
                owner.idNumberShown = !owner.idNumberShown
                // Decoding happens only on the first reveal. Later toggles reuse the cached
                // idNumber.
                if (owner.idNumberShown && owner.idNumber == null) {
                    logDebug( "解密证件号")
                    owner.idNumber = owner.viewModel.decryptIdNumber(owner.identity)
                }
                owner.binding.tvIdNumber.text = if (owner.idNumberShown) {
                    logDebug( "显示证件号")
                    // Splits the number into groups of four joined by two spaces, so 12345678
                    // becomes "1234  5678". A null idNumber gives null text.
                    owner.idNumber?.chunked(4)?.joinToString("  ")
                } else {
                    // The masked form is fixed asterisks followed by the result of idNumberLastFour.
                    logDebug( "隐藏证件号")
                    "**** **** **** " + owner.viewModel.idNumberLastFour(owner.identity)
                }
            }
            2 -> {
                logDebug( "复制证件号")
                if (owner.idNumber == null) {
                    owner.idNumber = owner.viewModel.decryptIdNumber(owner.identity)
                }
                // The non-null assertion relies on decryptIdNumber returning a value when the
                // cache above was empty.
                val text = owner.idNumber!!
                val service = owner.requireContext().getSystemService("clipboard") as ClipboardManager
                val tag = owner.getString(R.string.identity_info)
                val data = ClipData.newPlainText(tag, text)
                service.setPrimaryClip(data)
                Snackbar.make(owner.binding.rootLayout, owner.getString(R.string.id_number_copied), Snackbar.LENGTH_SHORT).show()
            }
            else -> {
                val service = owner.requireContext().getSystemService("clipboard") as ClipboardManager
                val tag = owner.getString(R.string.remark_hint)
                val data = ClipData.newPlainText(tag, owner.identity.remark)
                service.setPrimaryClip(data)
                Toast.makeText(owner.requireContext(), owner.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
