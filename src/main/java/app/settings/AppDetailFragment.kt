/*
 * Shows one saved password entry, read from the "app" argument, in a full-window dialog. It shows
 * the name and account, linked apps parsed from the entry's package field, and an optional card
 * for URL, remark and tag. onCreateView stores the binding, onViewCreated fills it and wires the
 * toolbar and each button to a numbered AppDetailClickListener, and onDestroyView clears the
 * binding. The tag name loads asynchronously through the activity-shared AccountViewModel.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.account.AccountViewModel
import app.adapter.AppListAdapter
import androidx.fragment.app.DialogFragment
import app.binding.FragmentAppDetailBinding
import app.menu.action.MenuActionHandler
import app.scanner.logDebug
import app.scanner.parseLinkedApps
import app.util.loadTag
import app.util.setupToolbar
import app.vault.PasswordEntry
import dev.galletix.codebook.R
import kotlinx.coroutines.launch

/**
 * 应用详情页面
 *
 * 主要功能：
 * 1. 展示应用的基本信息（名称、账号、密码）
 * 2. 展示应用关联的其他应用列表
 * 3. 展示可选的备注信息（URL、备注、标签）
 * 4. 提供复制功能和浏览器跳转功能
 */
class AppDetailFragment : DialogFragment() {
    /**
     * ViewBinding 引用
     * 使用可空类型，onDestroyView 时需要置空以避免内存泄漏
     */
    @JvmField
    var binding: FragmentAppDetailBinding? = null

    /**
     * 应用数据
     * 通过 Fragment arguments 传递
     */
    lateinit var app: PasswordEntry

    /**
     * ViewModel
     * 使用 by activityViewModels() 委托，与宿主 Activity 共享
     */
    val viewModel: AccountViewModel by activityViewModels()
    private lateinit var linkedAppAdapter: AppListAdapter
    @JvmField
    var passwordShown = false
    @JvmField
    var password: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated unattached and then bound, so the binding's root is the view
        // returned.
        val view = inflater.inflate(R.layout.fragment_app_detail, container, false)
        val newBinding = FragmentAppDetailBinding.bind(view)
        binding = newBinding
        return newBinding.root
    }


    /**
     * The window is resized here rather than in onCreateView. The safe calls make this do nothing
     * when the fragment has no dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is non-null only between onCreateView and onDestroyView, and the
        // binding!! in onViewCreated relies on that order.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 获取传递的应用数据
        app = requireArguments().getParcelable<PasswordEntry>("app")!!

        // 初始化视图
        binding!!.run {
            val entry = app
            // Each listener gets this fragment and its own number, from 0 for toolbar navigation
            // up to 6 for the remark copy button.
            setupToolbar(this@AppDetailFragment, this, getString(R.string.app_detail))
                .apply { setNavigationOnClickListener(AppDetailClickListener(this@AppDetailFragment, 0)) }
                .run {
                    inflateMenu(R.menu.menu_detail)
                    setOnMenuItemClickListener(MenuActionHandler(6, this@AppDetailFragment))
                }

            tvAppName.text = entry.appName
            tvAccountName.text = entry.accountName

            // 复制账号
            btnCopyAccount.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 1))

            // 显示/隐藏密码
            btnTogglePassword.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 2))

            // 复制密码到剪贴板
            btnCopyPassword.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 3))
            // A new adapter is made for every view, so the linked list is rebuilt whenever the
            // view is recreated.
            linkedAppAdapter = AppListAdapter(requireContext())
            rvLinkedApps.adapter = linkedAppAdapter

            // 设置关联应用列表
            val linkedApps =
                entry.packageName?.let {
                    parseLinkedApps(
                        it
                    )
                } ?: emptyList()
            // With a null package name the list is set to empty.
            linkedAppAdapter.setItems(linkedApps)

            // 更新备注信息
            tvUrl.text = entry.url
            tvRemark.text = entry.remark

            // 检查是否有额外信息可显示
            val hasUrl = !entry.url.isNullOrBlank()
            val hasRemark = !entry.remark.isNullOrBlank()
            val hasTag =
                entry.tagId != 0L

            // 如果所有字段都为空，隐藏卡片
            val card = cardOtherInfo
            // The card hides only when all three are absent. For example, a url of "", a null
            // remark and a tagId of 0 give GONE. Any non-zero tagId keeps the card visible, even
            // if loadTag later yields null.
            if (!hasUrl && !hasRemark && !hasTag) {
                card.visibility = View.GONE
            } else {
                card.visibility = View.VISIBLE
            }

            // 处理标签显示
            if (entry.tagId != 0L) {
                // Launched on the view lifecycle, so a pending load is cancelled when the view is
                // destroyed. A null result hides only the tag row, not the card.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.loadTag(entry.tagId).apply {
                        layoutTag.visibility = if (this != null) View.VISIBLE else View.GONE
                        tvTagName.text = this?.tagName
                    }
                }
            } else {
                layoutTag.visibility = View.GONE
            }

            // 处理URL显示
            if (entry.url != null) {
                layoutUrl.visibility = View.VISIBLE
                tvUrl.text = entry.url
            } else {
                layoutUrl.visibility = View.GONE
            }

            // 处理备注显示
            if (entry.remark != null) {
                layoutRemark.visibility = View.VISIBLE
                tvRemark.text = entry.remark
            } else {
                layoutRemark.visibility = View.GONE
            }

            logDebug("设置按钮点击事件")
            // 复制 URL
            // With a null url, both URL buttons do nothing.
            btnCopyUrl.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 4))
            // 在浏览器中打开 URL
            btnOpenUrl.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 5))

            // 复制备注
            btnCopyRemark.setOnClickListener(AppDetailClickListener(this@AppDetailFragment, 6))
        }
    }

    /** The sheet fills the window. */
    private fun loadData() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Every clip is labelled with the password string resource, whatever text is copied. The label
     * is clip metadata, not the pasted content.
     */
    fun copyToClipboard(text: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.password), text)
        clipboard.setPrimaryClip(clip)
    }
}
