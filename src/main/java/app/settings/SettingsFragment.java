/*
 * Builds the top-level settings screen. It loads the root preference XML and wires six keys to the
 * sub-screen fragments they open through OpenFragmentListener. It also keeps the autofill_service
 * summary in step with whether the system has an autofill service enabled, refreshing it on every
 * resume and after the result of request 1001 comes back.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.autofill.AutofillManager;
import android.widget.Toast;

import androidx.preference.Preference;

import app.scanner.AppUtilsKt;
import kotlin.collections.MapsKt;
import lazy.SynchronizedLazy;
import kotlin.Pair;
import androidx.preference.PreferenceFragmentCompat;
import ui.OpenFragmentListener;

import dev.galletix.codebook.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Holder that yields the platform AutofillManager. It is built from SourceLambda index 14 and
     * read through getValue in refreshAutofillStatus.
     */
    public final SynchronizedLazy autofillManager;

    public SettingsFragment() {
        app.core.SourceLambda managerProducer = new app.core.SourceLambda(14, this);
        this.autofillManager = new SynchronizedLazy(managerProducer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is the only code handled here. A toast appears only on RESULT_OK, but the
        // summary is refreshed for any result, including a cancel. Other codes go to the
        // superclass.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(requireContext(), R.string.autofill_opened, Toast.LENGTH_SHORT).show();
            }
            refreshAutofillStatus();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        // The autofill status is re-read on each return, because it can change outside the app.
        super.onResume();
        refreshAutofillStatus();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        AppUtilsKt.logDebug("\u52a0\u8f7d\u8bbe\u7f6e\u9875\u9762");

        Pair[] navItems = {
            new Pair("appearance_settings", AppearanceSettingsFragment.class),
            new Pair("security_settings", SecuritySettingsFragment.class),
            new Pair("data_settings", DataSettingsFragment.class),
            new Pair("autofill_settings", AutofillSettingsFragment.class),
            new Pair("about_settings", AboutPreferenceFragment.class),
            new Pair("debug_settings", DebugSettingsFragment.class)
        };

        // A LinkedHashMap keeps the pair order, so listeners are set in the order the array lists
        // them. The loop bound 6 must equal the array length, or items are skipped or the loop
        // throws ArrayIndexOutOfBoundsException.
        LinkedHashMap navigationMap = new LinkedHashMap(MapsKt.mapCapacity(6));
        for (int i = 0; i < 6; i++) {
            Pair navItem = navItems[i];
            navigationMap.put(navItem.getFirst(), navItem.getSecond());
        }

        for (Map.Entry entry : (Set<Map.Entry>) navigationMap.entrySet()) {
            String key = (String) entry.getKey();
            Class fragmentClass = (Class) entry.getValue();
            Preference preference = findPreference(key);
            // Keys that are absent from the XML are skipped.
            if (preference != null) {
                preference.setOnPreferenceClickListener(new OpenFragmentListener(this, fragmentClass));
            }
        }
    }

    public final void refreshAutofillStatus() {
        // Does nothing when the XML has no autofill_service preference.
        Preference preference = findPreference("autofill_service");
        if (preference != null) {
            AutofillManager autofillManager = (AutofillManager) this.autofillManager.getValue();
            String status;
            if (autofillManager.hasEnabledAutofillServices()) {
                status = getString(R.string.autofill_opened);
            } else {
                status = getString(R.string.autofill_tap_open);
            }
            preference.setSummary(status);

        }
    }
}
