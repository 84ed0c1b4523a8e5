/*
 * Handles one OTP list event whose action is chosen by actionType, and every branch casts its
 * argument to OtpAccount, so any other type throws ClassCastException. Type 0 decrypts the secret
 * through the view model, generates the current code, copies it to the clipboard and shows a
 * toast. Types 1 and 2 open the edit dialog or a detail dialog. Only the fallback branch returns a
 * value, the decrypted secret, and the others return Unit.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.account.IncrementHotpCountSuspend
import app.backup.OtpUtils
import common.CodeHelpers
import app.scanner.logDebug
import app.vault.OtpAccount
import dev.galletix.codebook.R
import dev.galletix.codebook.model.enu.OTPTypeEnum
import dev.galletix.codebook.ui.fragment.TotpListFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * 1-arg handler for TOTP list items.
 *
 * @param actionType 0=copy code, 1=show edit dialog, 2=show detail fragment, otherwise decrypt secret
 */
class TotpActionHandler(
    val fragment: TotpListFragment,
    val actionType: Int
) : Function1<Any?, Any>, kotlin.jvm.internal.Lambda<Any>(1) {

    override fun invoke(p1: Any?): Any {
        when (actionType) {
            0 -> {
                // copy code to clipboard
                val totp = p1 as OtpAccount
                val secret = fragment.getViewModel().decryptSecret(totp)
                // The code is built from the account's counter as it is now, before the HOTP
                // increment launched below takes effect.
                val code = OtpUtils.generateOtp(
                    secret,
                    totp.algorithm,
                    totp.digits,
                    totp.period,
                    totp.type,
                    totp.counter
                )
                if (totp.type == OTPTypeEnum.HOTP) {
                    val viewModel = fragment.getViewModel()
                    // Launched in viewModelScope, so the counter increment goes on after this
                    // handler returns and is not tied to the fragment's view.
                    viewModel.viewModelScope.launch(
                        block = IncrementHotpCountSuspend(viewModel, totp, null)
                    )
                }
                // requireContext throws if the fragment is no longer attached.
                val cm = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("验证码", code)
                cm.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), R.string.totp_code_copied, Toast.LENGTH_SHORT).show()
                CodeHelpers.logDebug("复制验证码: appName=", totp.appName)
            }
            1 -> {
                // show edit dialog on long press
                val totp = p1 as OtpAccount
                CodeHelpers.logDebug("长按列表项: appName=", totp.appName)
                fragment.showEditDialog(totp)
            }
            2 -> {
                // show detail fragment on click
                val totp = p1 as OtpAccount
                logDebug("点击列表项: appName=" + totp.appName)
                val dialog = TotpDetailFragment()
                // The detail dialog gets the account through its arguments under the "totp" key.
                dialog.arguments = Bundle().apply { putParcelable("totp", totp) }
                dialog.show(fragment.parentFragmentManager, "TotpDetail")
            }
            else -> {
                // decrypt secret
                val totp = p1 as OtpAccount
                return fragment.getViewModel().decryptSecret(totp)
            }
        }
        return Unit
    }
}
