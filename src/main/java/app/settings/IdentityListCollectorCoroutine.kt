/*
 * Suspending block that runs IdentityListLaunchCoroutine while the fragment's view lifecycle is at
 * least STARTED. repeatOnLifecycle cancels that collection when the view falls below STARTED and
 * restarts it when the view returns.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.IdentityListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 协程类：处理收集状态
 */
class IdentityListCollectorCoroutine(private val fragment: IdentityListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            IdentityListLaunchCoroutine(fragment).run()
        }
    }
}
