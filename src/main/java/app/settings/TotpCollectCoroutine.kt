/*
 * Runs the TOTP list collector each time the fragment's view lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below that state. invoke suspends until that lifecycle is destroyed.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.galletix.codebook.ui.fragment.TotpListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine running the TOTP list collector on the fragment's view lifecycle.
 */
class TotpCollectCoroutine(private val fragment: TotpListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    val owner = fragment.viewLifecycleOwner
    val collector = TotpListCollector(fragment, null)
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
}
}
