package listener;

import app.listener.PreferenceChangeHandler;

/** The security screen's name for PreferenceChangeHandler (kinds 24 to 26). */
public final class SettingChangeListener extends PreferenceChangeHandler {
    public SettingChangeListener(int kind) {
        super(kind);
    }
}
