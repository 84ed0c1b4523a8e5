/*
 * Preference click handler that builds the target fragment reflectively and swaps it into
 * R.id.container through the host's parent fragment manager.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import dev.galletix.codebook.R;

/**
 * Opens a settings sub-screen: a new instance of fragmentClass replaces the settings list in the
 * settings activity's container, and Back returns to the list.
 */
public final class OpenFragmentListener implements Preference.OnPreferenceClickListener {
    public final Fragment host;
    public final Class fragmentClass;

    public OpenFragmentListener(Fragment host, Class fragmentClass) {
        this.host = host;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment;
        try {
            // fragmentClass needs an accessible no-argument constructor. Any reflective failure is
            // rethrown as IllegalStateException, so a bad class crashes on click rather than being
            // ignored.
            fragment = (Fragment) this.fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        this.host.getParentFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
        // Returning true marks the click handled.
        return true;
    }
}
