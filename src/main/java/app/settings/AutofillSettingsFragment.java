/*
 * Shows whether any autofill service is enabled, and lets the user open the system picker or the
 * keyword screen. The AutofillManager comes from a synchronized lazy value. refreshAutofillStatus
 * reads it to set the service entry's summary. The status is refreshed after loading, on every
 * resume and when the picker returns with request code 1001.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.autofill.AutofillManager;
import android.widget.Toast;

import androidx.preference.Preference;

import dev.galletix.codebook.R;

public final class AutofillSettingsFragment extends SettingsScreenFragment {
    /**
     * Read in refreshAutofillStatus and cast to AutofillManager; the initializer runs on the first
     * getValue and only once.
     */
    public final lazy.SynchronizedLazy autofillManagerLazy;

    public AutofillSettingsFragment() {
        app.core.SourceLambda initializer =
                new app.core.SourceLambda(9, this);
        this.autofillManagerLazy = new lazy.SynchronizedLazy(initializer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used when opening the autofill settings screen
        if (requestCode != 1001) {
            // Results for other request codes get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The toast shows only on RESULT_OK, but the summary below is refreshed for any result,
        // including a cancel.
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(requireContext(), R.string.autofill_opened, 0).show();
        }
        refreshAutofillStatus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshAutofillStatus();
    }

    @Override
    public final int getPreferencesResId() {
        return R.xml.preferences_autofill;
    }

    @Override
    public final void onLoadData() {
        Preference servicePreference = findPreference("autofill_service");
        if (servicePreference != null) {
            servicePreference.setOnPreferenceClickListener(new AutofillClickListener(this, 0));
            // Sets the summary right away instead of waiting for onResume.
            refreshAutofillStatus();
        }
        Preference keywordPreference = findPreference("autofill_keyword_manage");
        if (keywordPreference != null) {
            keywordPreference.setOnPreferenceClickListener(new AutofillClickListener(this, 1));
        }
    }

    /**
     * The summary reads "opened" when hasEnabledAutofillServices is true and "tap to open"
     * otherwise; nothing happens if the preference is missing.
     */
    public final void refreshAutofillStatus() {
        Preference servicePreference = findPreference("autofill_service");
        if (servicePreference != null) {
            servicePreference.setSummary(((AutofillManager) this.autofillManagerLazy.getValue()).hasEnabledAutofillServices() ? getString(R.string.autofill_opened) : getString(R.string.autofill_tap_open));
        }
    }
}
