package prefs;

import android.content.Context;

/**
 * Stand-in name for PreferenceManager.getDefaultSharedPreferencesName (private in the library):
 * the package name followed by "_preferences".
 */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    public static String getName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
