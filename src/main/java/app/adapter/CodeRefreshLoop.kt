/*
 * Runs until its scope is cancelled, waking near each boundary of the account's period and asking
 * the adapter to redraw this holder's row so a fresh code shows.
 */
package app.adapter

import app.scanner.logDebug
import app.vault.OtpAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

class CodeRefreshLoop(private val intervalProvider: OtpAccount, private val codeSource: TotpViewHolder, private val notifier: CardListAdapter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    while (scope.isActive) {
        val currentTime = System.currentTimeMillis()
        val intervalMs = intervalProvider.period * 1000L
        val timeInCurrentWindow = currentTime % intervalMs
        // 在周期边界前后 100ms 内刷新
        val shouldRefresh = timeInCurrentWindow < 100L || timeInCurrentWindow > (intervalMs - 100L)

        if (shouldRefresh) {
            logDebug("更新验证码: position=${codeSource.position}")
            notifier.notifyItemChanged(codeSource.position)
        }

        // Sleeps to the next boundary: with period 30 and 12345 ms into the window, it waits 17655
        // ms. A period of 0 makes the modulo above throw ArithmeticException.
        val remainingMs = intervalMs - timeInCurrentWindow
        delay(remainingMs)
    }
}
}
