/*
 * Debug preference screen: it loads the preferences_debug resource and, when data loads, connects
 * the logging switch and the log viewer entry to LogPreferenceListener handlers.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import dev.galletix.codebook.R;

import app.scanner.AppUtilsKt;

public final class DebugSettingsFragment extends SettingsScreenFragment {
    @Override
    public final int getPreferencesResId() {
        return R.xml.preferences_debug;
    }

    @Override
    public final void onLoadData() {
        SwitchPreference enableLogging = (SwitchPreference) findPreference("enable_logging");
        // Either key may be missing from the XML, so each lookup is null-checked and a missing
        // entry is skipped.
        if (enableLogging != null) {
            enableLogging.setDefaultValue(AppUtilsKt.loggingEnabled);
            enableLogging.setOnPreferenceChangeListener(new LogPreferenceListener(this));
        }
        Preference viewLogs = findPreference("view_logs");
        if (viewLogs != null) {
            viewLogs.setOnPreferenceClickListener(new LogPreferenceListener(this));
        }
    }
}
