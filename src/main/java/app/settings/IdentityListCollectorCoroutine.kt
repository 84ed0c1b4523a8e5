package app.settings

import androidx.lifecycle.OoooO0O_2
import dev.galletix.codebook.ui.fragment.IdentityListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 协程类：处理收集状态
 */
class IdentityListCollectorCoroutine(private val fragment: IdentityListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Like IdentityStateCollector, collection is bound to the fragment's view lifecycle owner.
        OoooO0O_2.OooO0oO(fragment.viewLifecycleOwner) {
            IdentityListLaunchCoroutine(fragment).run()
        }
    }
}
