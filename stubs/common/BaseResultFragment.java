package common;

import prefs.BasePreferenceFragment;

/**
 * Stand-in name for androidx.preference.PreferenceFragmentCompat as the sub-screens see it:
 * onCreatePreferences is called onResult, setPreferencesFromResource showMessage, and
 * onLoadData is the hook the screens fill once their preferences are loaded.
 */
public abstract class BaseResultFragment extends BasePreferenceFragment {
    @Override
    public final void onCreatePreferences(String rootKey) {
        onResult(rootKey);
    }

    public abstract void onResult(String rootKey);

    public final void showMessage(String rootKey, int preferencesResId) {
        setPreferencesFromResource(preferencesResId, rootKey);
    }

    public void onLoadData() {}
}
