/*
 * Serves two debug preferences: a click lists the files in the app's external "log" folder in a
 * dialog, and a change turns logging on or off. A change sets the in-memory loggingEnabled flag
 * and also stores the same value under "enable_logging" in the "app_preferences" shared
 * preferences, so the two stay in step.
 */
package app.settings

import android.content.Context
import android.widget.Toast
import androidx.core.content.edit
import androidx.preference.Preference
import app.scanner.loggingEnabled
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.galletix.codebook.R
import dialog.DialogClickHandler
import java.io.File
import java.io.Serializable
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import solver.SortComparator

/**
 * 监听器类：处理Log偏好设置点击和切换事件
 */
class LogPreferenceListener(private val owner: DebugSettingsFragment) :
    OnPreferenceClickListener, OnPreferenceChangeListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val file = File(owner.requireContext().getExternalFilesDir(null), "log")
        // listFiles returns null when the folder is missing or unreadable, and the safe calls
        // carry that null through. Subfolders are dropped, and the remaining files are sorted by
        // SortComparator(5).
        val list = file.listFiles()?.filter { it.isFile }?.sortedWith(SortComparator(5))
        if (list.isNullOrEmpty()) {
            Toast.makeText(owner.requireContext(), R.string.no_logs, Toast.LENGTH_SHORT).show()
        } else {
            MaterialAlertDialogBuilder(owner.requireContext())
                .setTitle(R.string.view_logs)
                .setItems(
                    list.map { file -> file.name }.toTypedArray(),
                    DialogClickHandler(2, owner, list)
                )
                .show()
        }
        return true
    }

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any
    ): Boolean {
        val enabled = newValue as Boolean
        loggingEnabled = enabled
        owner.requireContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit {
            putBoolean("enable_logging", enabled)
        }
        // Returning true accepts the new value, so the preference records the toggle.
        return true
    }
}
