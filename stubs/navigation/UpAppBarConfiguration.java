/** Stand-in for androidx.navigation.ui.AppBarConfiguration as the inlined navigateUp reads it. */
package navigation;

import java.util.Set;

public class UpAppBarConfiguration {
    public final Set<Integer> topLevelDestinations;
    public Object openableLayout;

    public UpAppBarConfiguration(Set<Integer> topLevelDestinations, Object openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }

    public boolean isTopLevelDestination(UpDestination destination) {
        for (UpDestination d = destination; d != null; d = d.parent) {
            if (topLevelDestinations.contains(d.id)) {
                return true;
            }
        }
        return false;
    }
}
