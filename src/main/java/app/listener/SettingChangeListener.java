package app.listener;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * Change listener of the appearance and security switches; kind names the preference: 20
 * list_style, 21 dark_mode, 22 the show_* tab switches, 24 allow_screenshots, 25 clear_clipboard,
 * 26 max_login_attempts. Every change is accepted and stored by the preference itself; the screens
 * that use a value read it when they start or resume. Dark mode applies at once.
 */
public class SettingChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public SettingChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if (this.kind == 21) {
            AppCompatDelegate.setDefaultNightMode(Boolean.TRUE.equals(newValue)
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        return true;
    }
}
