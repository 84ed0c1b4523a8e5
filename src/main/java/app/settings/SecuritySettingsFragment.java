/*
 * Attaches change and click listeners to the security preferences, once they are loaded from the
 * XML that getPreferencesResId names.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import app.listener.SettingChangeListener;

import dev.galletix.codebook.R;

/**
 * Security screen. getPreferencesResId returns the security preference XML resource.
 */
public final class SecuritySettingsFragment extends SettingsScreenFragment {
    @Override
    public final int getPreferencesResId() {
        return R.xml.preferences_security;
    }

    @Override
    public final void onLoadData() {
        // Each preference is looked up by key. If the XML lacks a key, that listener is skipped
        // without error.
        SwitchPreference screenshotsPreference = (SwitchPreference) findPreference("allow_screenshots");
        if (screenshotsPreference != null) {
            screenshotsPreference.setOnPreferenceChangeListener(new SettingChangeListener(24));
        }

        SwitchPreference clipboardPreference = (SwitchPreference) findPreference("clear_clipboard");
        if (clipboardPreference != null) {
            clipboardPreference.setOnPreferenceChangeListener(new SettingChangeListener(25));
        }

        SwitchPreference maxAttemptsSwitch = (SwitchPreference) findPreference("enable_max_login_attempts");
        if (maxAttemptsSwitch != null) {
            // The login-attempt switch, the auth-method item and the master-password item share
            // PreferenceListener, told apart by indices 0, 1 and 2, and each holds this fragment.
            // The other three use SettingChangeListener with codes 24 to 26.
            maxAttemptsSwitch.setOnPreferenceChangeListener(new PreferenceListener(this, 0));
        }

        SeekBarPreference seekBarPreference = (SeekBarPreference) findPreference("max_login_attempts");
        if (seekBarPreference != null) {
            seekBarPreference.setOnPreferenceChangeListener(new SettingChangeListener(26));
        }

        // These two react to taps through setOnPreferenceClickListener, while the four above react
        // to value changes.
        Preference authMethodPreference = findPreference("switch_auth_method");
        if (authMethodPreference != null) {
            authMethodPreference.setOnPreferenceClickListener(new PreferenceListener(this, 1));
        }

        Preference masterPasswordPreference = findPreference("change_master_password");
        if (masterPasswordPreference != null) {
            masterPasswordPreference.setOnPreferenceClickListener(new PreferenceListener(this, 2));
        }
    }
}
