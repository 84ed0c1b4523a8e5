/*
 * Picks the autofill state matching the fragment's hint type, either username or password, and
 * collects its delegate flow, sending each emitted value to StateCollector with action 2.
 */
package app.settings

import app.autofill3.AutofillHints
import dev.galletix.codebook.model.enu.HintType

/**
 * 协程类：处理用户名和密码的状态收集
 */
class HintTypeCollector(private val owner: HintListFragment ) {
    suspend fun collect() {
        // 根据当前列表类型选择收集哪个状态
        val currentState = when (owner.hintType) {
            HintType.USERNAME -> AutofillHints.usernameState
            HintType.PASSWORD -> AutofillHints.passwordState
        }
        (currentState.delegate as kotlinx.coroutines.flow.Flow<*>).collect(StateCollector(2, owner))
    }
}
