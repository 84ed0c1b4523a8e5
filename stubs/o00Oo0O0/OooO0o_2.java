/** Stand-in name for androidx.navigation.ui.AppBarConfiguration as the inlined navigateUp reads it. */
package o00Oo0O0;

import java.util.Set;

import o00O0O.OooOo_2;

public class OooO0o_2 {
    /** topLevelDestinations. */
    public final Set<Integer> topLevelDestinations;
    /** openableLayout. */
    public Object OooO0oo;

    public OooO0o_2(Set<Integer> topLevelDestinations, Object openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.OooO0oo = openableLayout;
    }

    /** isTopLevelDestination. */
    public boolean OooO0oo(OooOo_2 destination) {
        for (OooOo_2 d = destination; d != null; d = d.OooO0oo) {
            if (topLevelDestinations.contains(d.OooOOO)) {
                return true;
            }
        }
        return false;
    }
}
