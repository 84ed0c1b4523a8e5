package app.settings;

import common.BaseResultFragment;

/**
 * onResult is final. Subclasses hook in through onLoadData, which runs after the message is
 * shown.
 */
public abstract class SettingsScreenFragment extends BaseResultFragment {
    @Override
    public final void onResult(String str) {
        showMessage(str, getPreferencesResId());
        onLoadData();
    }

    public void onAfterResult() {}

    public abstract int getPreferencesResId();
}
