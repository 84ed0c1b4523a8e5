/*
 * Fills the tag row of IdentityDetailFragment: the identity's tagId is looked up through the view
 * model's getTagById, and the binding's tag layout and name view follow the result, so the row
 * tracks whether the tag exists.
 */
package app.settings

import android.view.View
import app.binding.FragmentIdentityDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 协程类：加载并显示证件所属标签
 */
class IdentityTagLoader(private val owner: IdentityDetailFragment, private val binding: FragmentIdentityDetailBinding, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tag = owner.viewModel.getTagById(owner.identity.tagId)
        // If no tag is found, the whole bottom row is hidden and the label text is set to null.
        binding.layoutTag.visibility = if (tag != null) View.VISIBLE else View.GONE
        binding.tvTagName.text = tag?.tagName
    }
}
