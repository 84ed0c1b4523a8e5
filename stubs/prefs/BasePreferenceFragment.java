package prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Stand-in name for androidx.preference.PreferenceFragmentCompat, whose onCreatePreferences the
 * code overrides with the root key alone and whose setPreferencesFromResource it calls with the
 * key first. The R8 names the settings screens call are handed on to the public members:
 * OoooOOo = findPreference, OoooO00 = requireContext, OooOOO = getString, OoooOOO =
 * startActivityForResult, o000oOoO = startActivity, OooO / getParentManager =
 * getParentFragmentManager; OooOo0o and Oooo00O are the onActivityResult and onResume hooks, and
 * Oooo0O0 the flag such an override sets where a super call was (the super call is made here).
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements Oooooo.OooOo0o_2 {
    public boolean Oooo0O0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences(rootKey);
    }

    public abstract void onCreatePreferences(String rootKey);

    public final void setPreferencesFromResource(String rootKey, int preferencesResId) {
        setPreferencesFromResource(preferencesResId, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        Oooo00O();
    }

    public void Oooo00O() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OooOo0o(requestCode, resultCode, data);
    }

    public void OooOo0o(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** registerForActivityResult for the merged contract class, its launcher under the fake launcher name. */
    public final Oooooo.OooOOOO_2 registerForActivityResult(OooO0o0.OooO00o_2 contract,
            androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
        return new Oooooo.OooOOOO_2(registerForActivityResult(
                (androidx.activity.result.contract.ActivityResultContract<Intent, androidx.activity.result.ActivityResult>) contract,
                callback));
    }

    public final <T extends Preference> T OoooOOo(CharSequence key) {
        return findPreference(key);
    }

    public final Context OoooO00() {
        return requireContext();
    }

    public final String OooOOO(int resId) {
        return getString(resId);
    }

    public final void OoooOOO(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void o000oOoO(Intent intent) {
        startActivity(intent);
    }

    public final FragmentManager OooO() {
        return getParentFragmentManager();
    }

    public final FragmentManager getParentManager() {
        return getParentFragmentManager();
    }
}
