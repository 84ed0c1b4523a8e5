/** Stand-in name for androidx.navigation.NavGraph as the inlined NavigationUI.navigateUp reads it. */
package o00O0O;

import OooO0oo.OoooOOo_2;

public class OooOoO_2 extends OooOo_2 {
    /** The companion's marker the inlined code touches. */
    public static int OooOo00;

    /** startDestId. */
    public int OooOOo;

    /** matchDeepLink(request); a stand-in graph has no deep links. */
    public OooOo0o_2 OooOO0(OoooOOo_2 request) {
        return null;
    }
}
