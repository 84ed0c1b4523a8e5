package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 协程类：处理类型状态收集
 */
class IdentityStateCollector(private val owner: HintListFragment ) {
    /**
     * 在 Fragment 的 View 生命周期内收集当前提示类型对应的状态。
     */
    suspend fun collect() {
        // Runs the collector through repeatOnLifecycle(STARTED), bound to the view lifecycle owner rather
        // than the fragment itself.
        owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HintTypeCollector(owner).collect()
        }
    }
}
