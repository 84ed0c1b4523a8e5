/*
 * Sets up the appearance settings screen from its preference XML and, when data loads, wires each
 * known preference to a handler. The sort entry shows the stored sort method with a restart notice
 * and opens a menu action when clicked. List style is disabled, and it reports changes through a
 * SettingChangeListener, as do dark mode and the visibility switches, each group with its own
 * code.
 */
package app.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import dev.galletix.codebook.R;

import app.backup.SortMethodHolder;
import app.listener.SettingChangeListener;
import app.menu.action.MenuActionHandler;
import app.sort.SortMethodText;

import java.util.Iterator;
import java.util.List;

public final class AppearanceSettingsFragment extends SettingsScreenFragment {
    /**
     * Keys of the visibility switches, all wired to change code 22, so adding a key here needs no
     * other code as long as the XML declares a switch under it.
     */
    public final List switchPreferenceKeys =
            kotlin.collections.CollectionsKt.listOf(new String[]{"show_totp", "show_cards", "show_identities", "show_ssh_keys"});

    @Override
    public final int getPreferencesResId() {
        return R.xml.preferences_appearance;
    }

    @Override
    public final void onLoadData() {
        Preference sortPreference = findPreference("sort_method");
        if (sortPreference != null) {
            // The summary is the display text of the current sort method followed by the reboot
            // notice in parentheses, e.g. "<method> (<notice>)".
            sortPreference.setSummary(SortMethodText.describe(requireContext(), SortMethodHolder.sortMethod) + " (" + getString(R.string.request_reboot) + ")");
            sortPreference.setOnPreferenceClickListener(new MenuActionHandler(7, this));
        }
        // The cast fails with ClassCastException if the XML declares list_style as another
        // preference type.
        Preference listStylePreference = (ListPreference) findPreference("list_style");
        if (listStylePreference != null) {
            // switch the preference off and refresh its state
            if (listStylePreference.isEnabled()) {
                listStylePreference.setEnabled(false);
            }
            listStylePreference.setOnPreferenceChangeListener(new SettingChangeListener(20));
        }
        Preference darkModePreference = (SwitchPreference) findPreference("dark_mode");
        if (darkModePreference != null) {
            darkModePreference.setOnPreferenceChangeListener(new SettingChangeListener(21));
        }
        // Keys missing from the XML come back null and are skipped.
        Iterator iterator = this.switchPreferenceKeys.iterator();
        while (iterator.hasNext()) {
            Preference switchPreference = (SwitchPreference) findPreference((String) iterator.next());
            if (switchPreference != null) {
                switchPreference.setOnPreferenceChangeListener(new SettingChangeListener(22));
            }
        }
    }
}
