package prefs;

import androidx.preference.Preference;

/**
 * Stand-in name for Preference.OnPreferenceChangeListener merged (by R8) with
 * OnPreferenceClickListener: its implementers handle one or both. A click left unhandled is
 * reported not handled, and a change left unhandled is accepted, as the preference does with no
 * listener.
 */
public interface PreferenceChangeListener extends Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
