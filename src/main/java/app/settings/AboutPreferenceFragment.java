/*
 * Settings screen built from the about preferences XML. When its data loads, it attaches
 * PreferenceClickHandler to the feedback entry with index 0 and to the about entry with index 1.
 */
package app.settings;

import androidx.preference.Preference;

import dev.galletix.codebook.R;

public final class AboutPreferenceFragment extends SettingsScreenFragment {
    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_about;
    }

    @Override
    public void onLoadData() {
        Preference feedback = findPreference("feedback");
        // If a key is missing from the XML, that entry is simply left without a listener instead
        // of failing.
        if (feedback != null) {
            feedback.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }
        Preference about = findPreference("about");
        if (about != null) {
            about.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));
        }
    }
}
