/*
 * Shows the SSH key detail sheet's tag: loadSshKeyTag does the work and SshKeyTagLoader adapts it
 * to a suspend block that takes a CoroutineScope, ignoring both the scope and its completion
 * argument.
 */
package app.settings

import android.view.View
import app.binding.FragmentSshKeyDetailBinding
import app.util.loadTag

/**
 * Coroutine that loads the ssh key's tag and shows its name, hiding the tag view when there is none.
 */
suspend fun loadSshKeyTag(owner: SshKeyDetailFragment, binding: FragmentSshKeyDetailBinding) {
    // The view updates below run only after loadTag returns, in the same coroutine.
    val tag = owner.getViewModel().loadTag(owner.sshKey.tagId)
    // With no tag found, the tag view is hidden and the name text is set to null.
    binding.layoutTag.visibility = if (tag != null) View.VISIBLE else View.GONE
    binding.tvTagName.text = tag?.tagName
}

/**
 * The SSH key detail sheet's tag task: runs loadSshKeyTag for the sheet and its binding.
 */
class SshKeyTagLoader(private val owner: SshKeyDetailFragment, private val binding: FragmentSshKeyDetailBinding, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSshKeyTag(owner, binding)
}
