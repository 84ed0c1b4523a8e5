/*
 * Routes list item clicks to one of three screens, picked by the kind code given at construction;
 * target must match that kind or the cast throws. Kind 0 shows or hides bank-card fields, kind 1
 * maps the position to an OTP type, and any other kind looks up a tag by its shown name.
 */
package dialog

import android.view.View
import android.widget.AdapterView
import app.scanner.logDebug
import dev.galletix.codebook.model.enu.OTPTypeEnum
import dev.galletix.codebook.ui.view.TagSpinner

internal class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val host = target as BankCardEditFragment
                // Only position 0 counts as debit, hiding the CVV and expiry date layouts.
                val isDebit = position == 0
                host.binding.auxView.visibility = if (isDebit) View.GONE else View.VISIBLE
                host.binding.secondaryView.visibility = if (isDebit) View.GONE else View.VISIBLE
                logDebug("选择卡片类型: isDebitCard=$isDebit")
            }
            1 -> {
                target as TotpEditDialog
                // The position is used directly as the OTP type value, so the list order must
                // follow the values fromValue accepts.
                val type = OTPTypeEnum.fromValue(position)
                target.updateFieldVisibility(type.value)
            }
            else -> {
                target as TagSpinner
                val tagName = (target.binding.tagSpinner.adapter.getItem(position) as String)
                val selectedTag = target.tagCache[tagName]
                // A name missing from tagCache yields null, so 0 is stored and the listener
                // receives null.
                target.selectedTagId = selectedTag?.id ?: 0
                target.listener?.invoke(selectedTag)
            }
        }
    }
}
