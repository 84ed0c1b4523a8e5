package o00ooo;

import androidx.preference.Preference;

/**
 * Stand-in name for Preference.OnPreferenceClickListener as R8 left it: OooO00o(preference) with no
 * result. The real callback runs it and reports the click handled.
 */
public interface OooOOO0_2 extends Preference.OnPreferenceClickListener {
    void OooO00o(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        OooO00o(preference);
        return true;
    }
}
