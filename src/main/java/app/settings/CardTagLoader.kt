/*
 * Looks up the bank card's tag through the owning fragment's view model, then shows or hides the
 * binding's action row and puts the tag name in its bar view.
 */
package app.settings

import app.util.loadTag

import android.view.View
import android.widget.TextView
import app.binding.BankCardOrSshKeyBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CardTagLoader(private val owner: BankCardDetailFragment, private val binding: BankCardOrSshKeyBinding, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tag = owner.getViewModel().loadTag(owner.bankCard.tagId)
        // The row is hidden when the card has no tag or loadTag finds none. The text is also
        // cleared to null then.
        binding.actionRow.visibility = if (tag != null) View.VISIBLE else View.GONE

        // The cast throws ClassCastException if barView is not a TextView.
        val tagNameView = binding.barView as TextView
        tagNameView.text = tag?.tagName
    }
}
