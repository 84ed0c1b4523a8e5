package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block HintListFragment launches in its view's lifecycle scope: it collects the hints of the
 * page's type while the view is started. The continuation argument is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HintCollector(owner: HintListFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    IdentityStateCollector(owner).collect()
}
