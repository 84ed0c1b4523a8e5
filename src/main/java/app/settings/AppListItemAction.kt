/*
 * Handles a tap or press on a password list item by casting it to PasswordEntry and choosing one
 * of three behaviours from the action code fixed at construction; every branch returns Unit.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import common.CodeHelpers
import app.scanner.logDebug
import app.vault.PasswordEntry
import dev.galletix.codebook.R
import dev.galletix.codebook.ui.fragment.AppListFragment

class AppListItemAction(
    private val fragment: AppListFragment,
    private val action: Int
) : kotlin.jvm.internal.Lambda<Any>(1), (Any) -> Any {

    override fun invoke(p1: Any): Any = when (action) {

        0 -> {
            val app = p1 as PasswordEntry
            // Decrypts on each copy, and nothing is cached here, so repeated copies repeat the
            // view-model call.
            val password = fragment.getViewModel().decryptPassword(app)
            val clipbd = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipbd.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.password), password))
            Toast.makeText(fragment.requireContext(), R.string.password_copied, Toast.LENGTH_SHORT).show()
            CodeHelpers.logInfo("复制密码: appName=", app.appName)
            Unit
        }

        1 -> {
            val app = p1 as PasswordEntry
            CodeHelpers.logInfo("长按列表项: appName=", app.appName)
            // Action 1 hands the entry to the fragment's edit dialog.
            fragment.showEditDialog(app)
            Unit
        }

        else -> {
            val app = p1 as PasswordEntry
            logDebug("点击列表项: appName=" + app.appName)
            // Any action other than 0 or 1, such as 2 or -1, opens the detail sheet, and the entry
            // is passed as a Parcelable under the key "app".
            AppDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("app", app)
                }
                show(fragment.parentFragmentManager, "AppDetail")
            }
            Unit
        }
    }
}
