/** Stand-in for the navigation and core-ktx helpers the inlined navigateUp calls. */
package navigation;

import android.os.Bundle;

public final class UpNavigation {
    private UpNavigation() {
    }

    /** NavGraph.findStartDestination(graph) over the stand-in graph. */
    public static UpGraph findStartDestination(UpGraph graph) {
        // Returns the graph itself, not the start destination the library finds.
        return graph;
    }

    /** bundleOf(pair) for a Parcelable value. */
    public static Bundle bundleOf(kotlin.Pair pair) {
        Bundle bundle = new Bundle();
        bundle.putParcelable((String) pair.getFirst(), (android.os.Parcelable) pair.getSecond());
        return bundle;
    }
}
