/** Stand-in name for androidx.navigation.NavController's state as the inlined NavigationUI.navigateUp reads it. */
package o00O0O;

import android.app.Activity;

import java.util.ArrayDeque;

public class OooOoo0_2 {
    /** activity. */
    public Activity OooO0O0;
    /** _graph. */
    public OooOoO_2 OooO0OO;
    /** deepLinkHandled. */
    public boolean OooO0o;
    /** backQueue. */
    public final ArrayDeque<OooOo_2> OooO0oO = new ArrayDeque<>();

    /** currentDestination. */
    public OooOo_2 OooO0oO() {
        return OooO0oO.peekLast();
    }

    /** destinationCountOnBackStack. */
    public int OooO0oo() {
        int count = 0;
        for (OooOo_2 destination : OooO0oO) {
            if (!(destination instanceof OooOoO_2)) {
                count++;
            }
        }
        return count;
    }

    /** graph. */
    public OooOoO_2 OooO() {
        return OooO0OO;
    }

    /** findDestination(graph, id) over the stand-in graph: the graph itself or nothing. */
    public static OooOo_2 OooO0o0(OooOoO_2 graph, int destinationId) {
        return graph != null && graph.OooOOO == destinationId ? graph : null;
    }

    /** popBackStackInternal(destinationId, inclusive, saveState). */
    public boolean OooOOO(int destinationId, boolean inclusive, boolean saveState) {
        while (!OooO0oO.isEmpty()) {
            OooOo_2 destination = OooO0oO.removeLast();
            if (destination.OooOOO == destinationId) {
                if (!inclusive) {
                    OooO0oO.addLast(destination);
                }
                return true;
            }
        }
        return false;
    }

    /** dispatchOnDestinationChanged. */
    public boolean OooO0OO() {
        return !OooO0oO.isEmpty();
    }
}
