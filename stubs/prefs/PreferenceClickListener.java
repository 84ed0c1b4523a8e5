package prefs;

import androidx.preference.Preference;

/**
 * Stand-in name for Preference.OnPreferenceClickListener as R8 left it: onPreferenceClicked(preference) with no
 * result. The real callback runs it and reports the click handled.
 */
public interface PreferenceClickListener extends Preference.OnPreferenceClickListener {
    void onPreferenceClicked(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        onPreferenceClicked(preference);
        return true;
    }
}
