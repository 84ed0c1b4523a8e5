package dev.galletix.codebook.ui.activity

import androidx.appcompat.app.AppCompatActivity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dev.galletix.codebook.MainActivity
import dev.galletix.codebook.R
import binding.ActivitySetupBinding
import helper.ScreenHelper
import app.scanner.logDebug
import app.scanner.logError
import app.crypto.AuthManager
import app.crypto.DefaultOption
import app.crypto.OptionBase
import app.crypto.OptionKind
import app.ui.listener.SetupClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Gates first-time setup: sends a finished setup straight to the main screen, sends users who have
 * not accepted the privacy policy to its intro, and otherwise lets them choose password or
 * biometric setup.
 */
class SetupActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate")
        
        binding = ActivitySetupBinding.inflate(layoutInflater)
        ScreenHelper.loadLogo(this, binding.ivLogo)
        setContentView(binding.root)
        
        // Checked before the privacy flag, so a completed setup skips the privacy gate entirely.
        if (AuthManager.isSetupCompleted()) {
            logDebug("认证管理器已完成设置,跳转到主界面")
            navigateToMain()
            return
        }

        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val privacyAgreed = prefs.getBoolean("privacy_agreed", false)
        logDebug("检查隐私政策同意状态: $privacyAgreed")
        
        // A missing key reads as false, so a fresh install always goes to the privacy intro;
        // finishing this activity keeps Back from returning to an unconfigured setup screen.
        if (!privacyAgreed) {
            startActivity(Intent(this, PrivacyIntroActivity::class.java))
            finish()
            return
        }
        
        setupViews()
    }

    private fun setupViews() {
        logDebug("setupViews")
        
        // Both buttons use the same listener type, told apart only by the integer passed with the
        // activity.
        binding.btnPassword.setOnClickListener(SetupClickListener(this, 0))
        binding.btnBiometric.setOnClickListener(SetupClickListener(this, 1))
        
        // A status that is neither DefaultOption nor OptionBase changes nothing, leaving the card
        // and button as the layout defines them.
        when (AuthManager.getAuthenticatorStatus()) {
            is DefaultOption -> {
                logDebug("生物识别可用")
                binding.biometricErrorCard.visibility = View.GONE
                binding.btnBiometric.isEnabled = true
            }
            is OptionBase -> {
                logDebug("生物识别不可用")
                binding.biometricErrorCard.visibility = View.VISIBLE
                binding.btnBiometric.isEnabled = false
                
                // The status is queried again to pick the error text
                val errorMessage = when (AuthManager.getAuthenticatorStatus()) {
                    // Any value not matched here falls back to the unknown-error text.
                    OptionKind.NO_HARDWARE -> getString(R.string.biometric_error_no_hardware)
                    OptionKind.NONE_ENROLLED -> getString(R.string.biometric_error_no_enrolled)
                    OptionKind.SECURITY_UPDATE_REQUIRED -> getString(R.string.biometric_error_security_update_required)
                    OptionKind.OTHER_ERROR -> getString(R.string.biometric_error_unknown)
                    else -> getString(R.string.biometric_error_unknown)
                }
                binding.tvBiometricError.text = errorMessage
            }
        }

        // Password setup depends on the device having a secure lock screen; without one the button
        // is disabled and the error card explains why.
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isDeviceSecure) {
            logDebug("手机已设置锁屏密码或处于调试模式")
            binding.passwordErrorCard.visibility = View.GONE
            binding.btnPassword.isEnabled = true
        } else {
            logDebug("手机未设置锁屏密码")
            binding.passwordErrorCard.visibility = View.VISIBLE
            binding.btnPassword.isEnabled = false
        }
    }

    /**
     * The confirm button has no listener, so it only closes the dialog.
     */
    fun showError(message: String) {
        logError("显示错误: $message")
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, null)
            .show()
    }

    fun onSetupComplete() {
        logDebug("设置完成")
        navigateToMain()
    }

    /**
     * Finishing removes setup from the back stack, so Back from the main screen does not reopen
     * it.
     */
    fun navigateToMain() {
        logDebug("跳转到主界面")
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
