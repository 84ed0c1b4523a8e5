package prefs;

import androidx.preference.Preference;

/** Stand-in name for Preference.OnPreferenceClickListener. */
public interface PreferenceClickListener extends Preference.OnPreferenceClickListener {
}
