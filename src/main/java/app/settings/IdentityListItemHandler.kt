/*
 * Runs one identity list item action on an Identity passed as an untyped value, with the action
 * number fixed at construction. The actions copy the decrypted ID number with a toast, open a
 * detail dialog, open the edit dialog, or produce the masked-number value for the list.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.vault.Identity
import dev.galletix.codebook.R
import dev.galletix.codebook.ui.fragment.IdentityListFragment
import app.scanner.logDebug

/**
 * 证件列表项操作处理
 */
class IdentityListItemHandler(private val fragment: IdentityListFragment, private val action: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * 调用Lambda处理值
     * @param value 要处理的值
     * @return 处理结果
     */
    override fun invoke(value: Any?): Any? {
        // Actions 0 to 2 return Unit. Any other action returns the result of idNumberLastFour for the
        // identity.
        return when (action) {
            0 -> {
                // Each branch casts the value to Identity, so a value of any other type throws
                // ClassCastException.
                val identity = value as Identity
                // The number is decrypted on every copy, since this handler keeps no cache, unlike
                // the detail screen.
                val password = fragment.viewModel.decryptIdNumber(identity)
                val service = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val tag = fragment.getString(R.string.identity_info)
                val data = ClipData.newPlainText(tag, password)
                service.setPrimaryClip(data)
                Toast.makeText(fragment.requireContext(), R.string.id_number_copied, Toast.LENGTH_SHORT).show()

                logDebug( "复制证件号: name=${identity.name}")
            }
            1 -> {
                val identity = value as Identity
                logDebug( "点击列表项: name=${identity.name}")
                val detailFragment = IdentityDetailFragment()

                val bundle = Bundle().apply {
                    // putParcelable requires Identity to be Parcelable. The bundle is set as the
                    // dialog's arguments before show is called.
                    putParcelable("identity", identity)
                }

                detailFragment.arguments = bundle
                detailFragment.show(fragment.parentFragmentManager, "IdentityDetail")
            }
            2 -> {
                val identity = value as Identity
                logDebug( "长按列表项: name=${identity.name}")
                fragment.showEditDialog(identity)
            }
            else -> {
                fragment.viewModel.idNumberLastFour(value as Identity)
            }
        }
    }
}
