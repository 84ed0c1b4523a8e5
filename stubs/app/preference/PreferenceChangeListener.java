package app.preference;

/** Stand-in name for Preference.OnPreferenceChangeListener (see prefs.PreferenceChangeListener). */
public interface PreferenceChangeListener extends prefs.PreferenceChangeListener {
}
