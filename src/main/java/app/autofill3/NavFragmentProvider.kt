/*
 * Finds the fragment currently shown inside the activity's navigation host.
 */
package app.autofill3

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dev.galletix.codebook.MainActivity
import dev.galletix.codebook.R

class NavFragmentProvider(val activity: MainActivity) {
    fun getCurrentFragment(): Fragment? {
        val host =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Returns null when the host has no child fragment.
        return host.childFragmentManager.fragments.firstOrNull()
    }
}
