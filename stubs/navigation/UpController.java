/** Stand-in for androidx.navigation.NavController's state as the inlined NavigationUI.navigateUp reads it. */
package navigation;

import android.app.Activity;

import java.util.ArrayDeque;

public class UpController {
    public Activity activity;
    /** _graph. */
    public UpGraph graph;
    public boolean deepLinkHandled;
    public final ArrayDeque<UpDestination> backQueue = new ArrayDeque<>();

    public UpDestination getCurrentDestination() {
        return backQueue.peekLast();
    }

    public int destinationCountOnBackStack() {
        int count = 0;
        for (UpDestination destination : backQueue) {
            if (!(destination instanceof UpGraph)) {
                count++;
            }
        }
        return count;
    }

    public UpGraph getGraph() {
        return graph;
    }

    /** findDestination(graph, id) over the stand-in graph: the graph itself or nothing. */
    public static UpDestination findDestination(UpGraph graph, int destinationId) {
        return graph != null && graph.id == destinationId ? graph : null;
    }

    /**
     * saveState is ignored, and an absent id empties the whole queue, where NavController pops
     * nothing and returns false.
     */
    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        while (!backQueue.isEmpty()) {
            UpDestination destination = backQueue.removeLast();
            if (destination.id == destinationId) {
                if (!inclusive) {
                    backQueue.addLast(destination);
                }
                return true;
            }
        }
        return false;
    }

    public boolean dispatchOnDestinationChanged() {
        return !backQueue.isEmpty();
    }
}
