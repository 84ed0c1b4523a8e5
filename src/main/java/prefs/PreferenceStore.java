/*
 * Singleton access to the default SharedPreferences. Each getPreferences call looks them up again
 * from CodeBookApplication's context, so that context must be available before first use.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import dev.galletix.codebook.CodeBookApplication;

/**
 * The app's default shared preferences, where screens such as the password generator keep their
 * choices.
 */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(CodeBookApplication.getContext());
    }
}
