/*
 * invoke suspends until the fragment's view lifecycle is destroyed, because repeatOnLifecycle
 * returns only then; each drop below STARTED cancels collectSshKeyList and each return to STARTED
 * calls it again. The scope and completion arguments are not used.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.SshKeyListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the SSH key list each time the fragment's view reaches STARTED, and stops below it.
 */
class SshKeyListCollector(private val fragment: SshKeyListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectSshKeyList(fragment)
        }
    }
}
