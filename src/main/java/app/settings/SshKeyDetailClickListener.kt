/*
 * One click listener type serves every button of the SSH key detail sheet, with kind picking the
 * action. The copy actions write plain-text clips to the system clipboard and confirm; the reveal
 * action keeps its state in the fragment's passphraseShown and passphrase fields so it persists
 * across clicks; the export actions hand content and a base name to the fragment's exportToFile.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import dev.galletix.codebook.R

/**
 * SSH 密钥详情页的点击监听器，按 kind 区分:
 *   0    -> 关闭对话框
 *   1    -> 复制备注
 *   2    -> 复制私钥
 *   3    -> 复制公钥
 *   4    -> 切换密码显示
 *   5    -> 导出私钥
 *   其他 -> 导出公钥
 */
class SshKeyDetailClickListener(
    val owner: SshKeyDetailFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Most branches call requireContext or binding!!, which throw once the fragment is detached or
     * its view is gone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.dismiss()
            1 -> {
                // The clipboard service is fetched on every click; the listener caches nothing.
                val cm = owner.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val label = owner.getString(R.string.remark_hint)
                // The clip label is the remark hint text. This branch confirms with a system
                // Toast, while kinds 2 and 3 use Snackbar on the binding's root view.
                val clip = ClipData.newPlainText(label, owner.sshKey.remark)
                cm.setPrimaryClip(clip)
                Toast.makeText(
                    owner.requireContext(),
                    owner.getString(R.string.copy_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 -> {
                // Throws if privateKey is still null. The binding below must also be non-null, so
                // this only works while the view exists.
                val text = owner.privateKey!!
                val cm = owner.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Private and public keys share the ssh_key_detail clip label, while the remark
                // uses remark_hint.
                val clip = ClipData.newPlainText(owner.getString(R.string.ssh_key_detail), text)
                cm.setPrimaryClip(clip)
                Snackbar.make(
                    owner.binding!!.root,
                    owner.getString(R.string.copy_success),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            3 -> {
                // The public key is read straight from sshKey, unlike the private key, which comes
                // from the fragment's privateKey field and may still be null.
                val pub = owner.sshKey.publicKey
                val cm = owner.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(owner.getString(R.string.ssh_key_detail), pub)
                cm.setPrimaryClip(clip)
                Snackbar.make(
                    owner.binding!!.root,
                    owner.getString(R.string.copy_success),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            4 -> {
                // Each click flips the reveal state.
                val toggled = !owner.passphraseShown
                owner.passphraseShown = toggled
                // Lazily decrypt passphrase on first reveal
                if (toggled && owner.passphrase == null) {
                    // The decrypted text stays in the fragment and hiding does not clear it, so
                    // decryptPassphrase runs again on a later reveal only if it returned null
                    // before.
                    owner.passphrase =
                        owner.getViewModel().decryptPassphrase(owner.sshKey)
                }
                // The hidden state always shows eight asterisks, whatever the real length.
                owner.binding!!.tvPassphrase.text = if (toggled) owner.passphrase else "********"
                owner.binding!!.btnTogglePassphrase.setIconResource(
                    if (toggled) R.drawable.ic_visibility_off else R.drawable.ic_visibility
                )
            }
            5 -> {
                // Same non-null requirement on privateKey as kind 2.
                val content = owner.privateKey!!
                // The second argument is the base name passed to exportToFile; the two export
                // kinds differ only in content and this name.
                owner.exportToFile(content, "private_key")
            }
            else -> {
                // Every kind outside 0 to 5 lands here and exports the public key.
                val content = owner.sshKey.publicKey
                owner.exportToFile(content, "public_key")
            }
        }
    }
}
