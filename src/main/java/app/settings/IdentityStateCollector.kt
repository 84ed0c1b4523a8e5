package app.settings

import androidx.lifecycle.OoooO0O_2

/**
 * 协程类：处理类型状态收集
 */
class IdentityStateCollector(private val owner: HintListFragment ) {
    /**
     * 在 Fragment 的 View 生命周期内收集当前提示类型对应的状态。
     */
    suspend fun collect() {
        // Runs the collector through OoooO0O_2.OooO0oO, bound to the view lifecycle owner rather
        // than the fragment itself.
        OoooO0O_2.OooO0oO(owner.viewLifecycleOwner) {
            HintTypeCollector(owner).collect()
        }
    }
}
