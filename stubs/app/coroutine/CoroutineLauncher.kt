/**
 * Stand-in name for kotlinx.coroutines.BuildersKt.launch (launch$default: mask bit 1 = default
 * context, bit 2 = default start; start 0 = CoroutineStart.DEFAULT). Kotlin callers pass block by
 * name, either a Java SuspendLambda subclass (a Function2) or a Kotlin suspend block.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: Int = 0, block: Function2<*, *, *>, mask: Int = 3): Job =
        doLaunch(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    @JvmStatic
    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: Int = 0, block: suspend CoroutineScope.() -> Unit, mask: Int = 3): Job =
        doLaunch(scope, context, start, block, mask)

    private fun doLaunch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            CoroutineStart.entries[if (mask and 2 != 0) 0 else start],
            block
        )
}
