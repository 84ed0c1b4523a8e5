package app.settings

import android.view.View
import android.widget.TextView
import app.binding.ModeSwitchBinding

object CardBalanceLoader {
    suspend fun load(owner: BankCardDetailFragment, binding: ModeSwitchBinding) {
        val tag = owner.getViewModel().loadTag(owner.bankCard.tagId)
        // The row is hidden when the card has no tag or loadTag finds none. The text is also
        // cleared to null then.
        binding.actionRow.visibility = if (tag != null) View.VISIBLE else View.GONE

        val barView = binding.barView as TextView
        barView.text = tag?.tagName
    }
}
