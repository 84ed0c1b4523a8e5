package app.settings

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import dev.galletix.codebook.R
import dev.galletix.codebook.model.enu.OTPTypeEnum
import app.account.TotpViewModel
import app.adapter.ActionClickListener2
import androidx.fragment.app.DialogFragment
import app.binding.FragmentTotpDetailBinding
import app.scanner.logDebug
import app.menu.action.MenuActionHandler
import app.util.setupToolbar
import com.google.android.material.snackbar.Snackbar
import app.util.formatDate
import app.vault.OtpAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * TOTP 详情对话框
 *
 * This dialog fragment displays detailed information about an OTP account,
 * including the current verification code, account details, usage statistics,
 * and provides actions like copying codes or opening related URLs.
 *
 * Features:
 * - Real-time TOTP code generation and display
 * - Progress indicator showing time remaining
 * - Usage count display for HOTP accounts
 * - Copy functionality for codes, remarks and URLs
 * - URL opening
 */
internal class TotpDetailFragment : DialogFragment() {

    // ================== Lazy Dependencies ==================

    /**
     * ViewModel for managing OTP account data and operations.
     * Shared with the hosting activity.
     */
    private val viewModelLazy by viewModels<TotpViewModel>(
        ownerProducer = { requireActivity() }
    )

    // ================== Properties ==================

    /**
     * The OTP account being displayed in this detail view.
     * Read from the "totp" argument in onViewCreated.
     */
    lateinit var totp: OtpAccount

    /**
     * View binding for this dialog's layout.
     * Null while no view exists.
     */
    @JvmField
    var binding: FragmentTotpDetailBinding? = null

    /**
     * Job for the TOTP code update coroutine.
     */
    private var updateJob: Job? = null

    /**
     * Animator for the progress indicator showing time remaining.
     */
    private var progressAnimator: ValueAnimator? = null

    // ================== Lifecycle Methods ==================

    /**
     * Inflate the layout for this dialog fragment.
     *
     * @param inflater LayoutInflater to use
     * @param container Parent ViewGroup
     * @return The inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_totp_detail, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // These views are not kept in the binding but must be present in the layout
        requireChild<MaterialCardView>(R.id.card_other_info)
        requireChild<LinearLayout>(R.id.layout_time)
        // Binding property names do follow exactly the view IDs. For example, tvAppName holds the app
        // name, tvTagName the tag name and tvUsedTimes the used-times value, so match fields by the
        // ID on the right.
        val binding =     FragmentTotpDetailBinding(
            rootLayout = view as LinearLayout,
            btnCopyCode = requireChild(R.id.btn_copy_code),
            btnCopyRemark = requireChild(R.id.btn_copy_remark),
            btnCopyUrl = requireChild(R.id.btn_copy_url),
            btnOpenUrl =requireChild(R.id.btn_open_url),
            layoutRemark = requireChild(R.id.layout_remark),
            layoutTag= requireChild(R.id.layout_tag),
            layoutUrl = requireChild(R.id.layout_url),
            progressExpiry = requireChild(R.id.progress_expiry),
            trUsedTimes=    requireChild(R.id.tr_used_times),
            tvAccountName= requireChild(R.id.tv_account_name),
            tvAlgorithm= requireChild(R.id.tv_algorithm),
            tvAppName= requireChild(R.id.tv_app_name),
            tvDigits= requireChild(R.id.tv_digits),
            tvIssuer= requireChild(R.id.tv_issuer),
            tvOtpType= requireChild(R.id.tv_otp_type),
            tvPeriod= requireChild(R.id.tv_period),
            tvRemark= requireChild(R.id.tv_remark),
            tvTagName= requireChild(R.id.tv_tag_name),
            tvTime= requireChild(R.id.tv_time),
            tvTotpCode= requireChild(R.id.tv_totp_code),
            tvUrl= requireChild(R.id.tv_url),
            tvUsedTimes= requireChild(R.id.tv_used_times)
        )
        this.binding = binding
        return view
    }

    /**
     * Initialize fragment setup and parameters.
     *
     * @param savedInstanceState Saved instance state from previous configuration
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    /**
     * Clean up resources and cancel jobs when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The update job runs in the fragment's lifecycleScope, not the view's, so it would
        // outlive the view unless cancelled here. Both the job and the animator are stopped before
        // the binding is cleared.
        updateJob?.cancel()
        progressAnimator?.cancel()
        binding = null
    }

    /**
     * Set up the UI components and start monitoring TOTP updates.
     *
     * @param view The inflated view
     * @param savedInstanceState Saved instance state from previous configuration
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The caller must put an OtpAccount under "totp" in the arguments; if it is missing, this
        // throws before any view is filled. The deprecated untyped getParcelable overload is used
        // here.
        @Suppress("DEPRECATION") totp = requireArguments().getParcelable("totp")!!
        // The binding is non-null from the end of onCreateView until onDestroyView, which covers
        // this whole method.
        val binding = binding!!

        // Initialize toolbar with back navigation and menu
        val toolbar = setupToolbar(
            this@TotpDetailFragment,
            binding,
            getString(R.string.totp_detail)
        )
        toolbar.setNavigationOnClickListener(TotpClickListener(this, 0))
        toolbar.inflateMenu(R.menu.menu_detail)
        toolbar.setOnMenuItemClickListener(MenuActionHandler(11, this))
        // Display account information
        logDebug("设置TOTP基本信息")
        binding.tvAppName.text = totp.appName
        binding.tvAccountName.text = totp.accountName
        binding.tvAlgorithm.text = totp.algorithm.desc

        // Display cryptographic parameters
        binding.tvDigits.text = "${totp.digits} ${getString(R.string.digit)}"
        // HOTP codes are counter-based and have no period, so HOTP shows "0" seconds instead of
        // totp.period.
        binding.tvPeriod.text =
            if (totp.type == OTPTypeEnum.HOTP) "0 ${getString(R.string.second)}" else "${totp.period} ${
                getString(
                    R.string.second
                )
            }"
        // A null issuer shows the "not set" text. An empty issuer is shown as is.
        binding.tvIssuer.text = totp.issuer ?: getString(R.string.not_set_codebook)

        // HOTP accounts show how many times the code has been used
        if (totp.type == OTPTypeEnum.HOTP) {
            binding.trUsedTimes.visibility = View.VISIBLE
            // Only HOTP shows the counter row. For TOTP it keeps its layout visibility.
            binding.tvUsedTimes.text = "  ${totp.counter} ${getString(R.string.times)}"
        }

        // Set up or hide tag-related functionality
        if (totp.tagId != 0L) {
            // This uses the view-lifecycle scope so a late tag lookup is dropped with the view and
            // never writes to a detached binding.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.tvTagName.text = viewModelLazy.getTagName(totp.tagId)
            }
        } else {
            binding.layoutTag.visibility = View.GONE
        }

        // Configure URL section
        totp.url?.let { url ->
            if (!url.isBlank()) {
                binding.layoutUrl.visibility = View.VISIBLE
                binding.tvUrl.text = url
                binding.btnCopyUrl.setOnClickListener(TotpClickListener(this, 1))
                binding.btnOpenUrl.setOnClickListener(TotpClickListener(this, 2))
            } else {
                binding.layoutUrl.visibility = View.GONE
            }
        } ?: run {
            binding.layoutUrl.visibility = View.GONE
        }

        // Configure remark section
        totp.remark?.let { remark ->
            if (!remark.isBlank()) {
                binding.layoutRemark.visibility = View.VISIBLE
                binding.tvRemark.text = remark
                binding.btnCopyRemark.setOnClickListener(TotpClickListener(this, 3))
            } else {
                binding.layoutRemark.visibility = View.GONE
            }
        } ?: run {
            binding.layoutRemark.visibility = View.GONE
        }

        // Format creation time
        binding.tvTime.text = formatDate(totp.createdAt)
        // This shows the raw enum constant name, not a localized label.
        binding.tvOtpType.text = totp.type.name

        // Configure primary action button based on OTP type
        binding.btnCopyCode.run {
            if (totp.type == OTPTypeEnum.HOTP) {
                // HOTP codes do not expire, so the expiry progress bar is hidden. This reads the
                // same binding as the local variable.
                this@TotpDetailFragment.binding!!.progressExpiry.visibility = View.GONE
                text = getString(R.string.used_already)
            }
            setOnClickListener(ActionClickListener2(1, binding, this@TotpDetailFragment))
        }
        logDebug("开始TOTP更新任务")
        // Start monitoring and updating TOTP codes
        updateJob = lifecycleScope.launch {
            TotpUpdateCoroutine(this@TotpDetailFragment)()
        }
    }

    /** The sheet takes the app's theme and fills the window. */
    private fun setupFragment() {
        setStyle(STYLE_NORMAL, R.style.Theme_CodeBook)
    }

    // ================== Public Interface ==================

    /**
     * Display a message to the user using the binding's root layout.
     *
     * @param message The message to display
     */
    fun showMessage(message: String) {
        // This throws if called when no view exists, for example after onDestroyView.
        Snackbar.make(binding!!.rootLayout, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Get the ViewModel instance for this fragment.
     *
     * @return The TotpViewModel instance
     */
    fun getViewModel(): TotpViewModel {
        return viewModelLazy
    }

    /**
     * Copy text to the system clipboard.
     *
     * @param text The text to copy
     */
    fun copyToClipboard(text: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is only a description. The same label is used whether the text is a code,
        // a remark or a URL.
        val clip = ClipData.newPlainText("验证码", text)
        clipboard.setPrimaryClip(clip)
    }

}
