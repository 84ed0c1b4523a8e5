/*
 * The loop runs inside the caller's coroutine, so cancelling that coroutine stops the updates.
 * Each pass builds the code from a secret decrypted once up front and writes it. It then starts
 * the bar animation and sleeps for exactly the time left in the current period, so the next pass
 * lands on the new code.
 */
package app.settings

import android.animation.ValueAnimator
import app.backup.OtpUtils
import app.scanner.logDebug
import dev.galletix.codebook.model.enu.OTPTypeEnum
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Keeps the TOTP detail sheet's code current: shows the code, runs the expiry bar down to the end of
 * the period and shows the next code then. An HOTP code is shown once, as it only changes when used.
 */
internal class TotpUpdateCoroutine(private val fragment: TotpDetailFragment) {
    suspend operator fun invoke() = coroutineScope {
        val totp = fragment.totp
        val secret = fragment.getViewModel().decryptSecret(totp)
        while (isActive) {
            // Read again on every pass; once it is null the loop ends without touching any view.
            val binding = fragment.binding ?: return@coroutineScope
            val code = OtpUtils.generateOtp(secret, totp.algorithm, totp.digits, totp.period, totp.type, totp.counter)
            // Shown in groups of three digits, like the list rows.
            binding.tvTotpCode.text = code.chunked(3).joinToString(" ")
            if (totp.type == OTPTypeEnum.HOTP) return@coroutineScope
            val periodMillis = totp.period * 1000L
            // Time left until the next multiple of the period on the wall clock: with a 30 s
            // period at 65 000 ms, 30 000 − 5 000 = 25 000 ms.
            val remaining = periodMillis - System.currentTimeMillis() % periodMillis
            // Starts at the remaining share in percent, so 25 000 of 30 000 gives 83, and counts
            // down to 0 over the same remaining time.
            val animator = ValueAnimator.ofInt((remaining * 100 / periodMillis).toInt(), 0).apply {
                duration = remaining
                addUpdateListener { binding.progressExpiry.progress = it.animatedValue as Int }
                addListener(TotpExpiryListener(this@coroutineScope, fragment, secret))
                start()
            }
            try {
                delay(remaining)
            } catch (e: CancellationException) {
                animator.cancel()
                throw e
            }
            logDebug("TOTP周期结束，刷新验证码")
        }
    }
}
