package app.settings

import dev.galletix.codebook.ui.fragment.IdentityListFragment

/**
 * 协程类：处理证件列表数据收集
 */
class IdentityListLaunchCoroutine(private val fragment: IdentityListFragment ) {
    suspend fun run() {
        // Suspends while the flow stays active. Each emitted value goes to StateCollector with
        // action 3.
        fragment.getViewModel().state.collect(StateCollector(3, fragment))
    }
}
