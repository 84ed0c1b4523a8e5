package app.settings

import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import dev.galletix.codebook.R
import java.io.Serializable

/**
 * Click and change listener for the security settings.
 *
 * On click, kind 1 shows the switch-auth hint and any other kind shows the change-password hint.
 * On change, the new boolean value enables or disables the max login attempts preference.
 */
class PreferenceListener(
    val owner: SecuritySettingsFragment,
    val kind: Int
) : OnPreferenceClickListener, OnPreferenceChangeListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            1 -> {
                // Switch auth method dialog
                val title = owner.getString(R.string.switch_auth_title)
                val message = owner.getString(R.string.switch_auth_message)
                MaterialAlertDialogBuilder(owner.requireContext()).apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(R.string.i_know, null)
                    show()
                }
            }
            else -> {
                // Change password dialog
                val title = owner.getString(R.string.change_password_title)
                val message = owner.getString(R.string.change_password_message)
                MaterialAlertDialogBuilder(owner.requireContext()).apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(R.string.i_know, null)
                    show()
                }
            }
        }
        return true
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // newValue must be a Boolean, or this cast throws ClassCastException.
        val enabled = newValue as Boolean
        (owner.findPreference("max_login_attempts") as SeekBarPreference?)?.apply {
            isEnabled = enabled
        }
        // Always true: this listener never rejects a change.
        return true
    }
}
