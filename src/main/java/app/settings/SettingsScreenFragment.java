/*
 * Base for preference screens: each subclass names its XML resource through getPreferencesResId,
 * and onCreatePreferences inflates it under the given root key before calling onLoadData.
 */
package app.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * onCreatePreferences is final. Subclasses hook in through onLoadData, which runs after the hierarchy is
 * inflated.
 */
public abstract class SettingsScreenFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        setPreferencesFromResource(getPreferencesResId(), str);
        onLoadData();
    }

    public void onLoadData() {}

    public abstract int getPreferencesResId();
}
