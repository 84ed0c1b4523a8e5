package app.preference;

/** Stand-in name for Preference.OnPreferenceClickListener (see prefs.PreferenceClickListener). */
public interface PreferenceClickListener extends prefs.PreferenceClickListener {
}
