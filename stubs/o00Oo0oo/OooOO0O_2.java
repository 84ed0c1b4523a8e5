/** Stand-in name for the navigation and core-ktx helpers the inlined navigateUp calls. */
package o00Oo0oo;

import android.os.Bundle;

import o00O0O.OooOoO_2;

public final class OooOO0O_2 {
    private OooOO0O_2() {
    }

    /** NavGraph.findStartDestination(graph) over the stand-in graph. */
    public static OooOoO_2 OooOo0o(OooOoO_2 graph) {
        return graph;
    }

    /** bundleOf(pair) for a Parcelable value. */
    public static Bundle OooO0oo(o00OO0o0.OooO0Oo_2 pair) {
        Bundle bundle = new Bundle();
        bundle.putParcelable((String) pair.first, (android.os.Parcelable) pair.second);
        return bundle;
    }
}
