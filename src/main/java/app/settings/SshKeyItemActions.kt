/*
 * Wraps each SSH key list action as a one-argument function that receives the tapped SshKey, logs
 * its name and returns Unit. Copy confirms with a toast, edit defers to the list fragment's
 * showEditDialog, and the default opens SshKeyDetailFragment as a dialog.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.scanner.logDebug
import app.vault.SshKey
import dev.galletix.codebook.R
import dev.galletix.codebook.ui.fragment.SshKeyListFragment

/**
 * Each instance runs one SSH key list action chosen by action: 0 copies the public key, 1 opens
 * the edit dialog, and any other value opens the detail sheet.
 */
class SshKeyItemActions(
    private val fragment: SshKeyListFragment,
    private val action: Int
) : kotlin.jvm.internal.Lambda<Any>(1), (Any) -> Any {

    /**
     * Every branch casts p1, so a value that is not an SshKey throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (action) {

        0 -> {
            val sshKey = p1 as SshKey
            // The public key goes to the clipboard under the ssh_key_detail label, the same label
            // the detail sheet uses.
            val clipbd = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipbd.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.ssh_key_detail), sshKey.publicKey))
            Toast.makeText(fragment.requireContext(), R.string.copy_success, Toast.LENGTH_SHORT).show()
            logDebug("复制公钥: name=" + sshKey.name)
            Unit
        }

        1 -> {
            val sshKey = p1 as SshKey
            logDebug("长按列表项: name=" + sshKey.name)
            fragment.showEditDialog(sshKey)
            Unit
        }

        else -> {
            val sshKey = p1 as SshKey
            logDebug("点击列表项: name=" + sshKey.name)
            // A new sheet is built on every click and shown on the list fragment's parent fragment
            // manager under the tag SshKeyDetail.
            SshKeyDetailFragment().apply {
                // The key reaches SshKeyDetailFragment through its arguments under "ssh_key".
                setArguments(Bundle().apply { putParcelable("ssh_key", sshKey) })
                show(fragment.parentFragmentManager, "SshKeyDetail")
            }
            Unit
        }
    }
}
