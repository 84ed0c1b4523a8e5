package app.callback;

import app.settings.DataSettingsFragment;

/** Hands the password entered in the password dialog to the callback of the data screen. */
public final class OptionSelectListener extends callback.OptionSelectListener {
    public OptionSelectListener(Object passwordCallback, DataSettingsFragment fragment) {
        super(0, fragment, passwordCallback);
    }
}
