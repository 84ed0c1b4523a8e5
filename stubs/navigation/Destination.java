/** Stand-in name for androidx.navigation.NavDestination with its id as a field: hands on to the real destination. */
package navigation;

public class Destination {
    /** NavDestination's companion, touched by the inlined hierarchy walk. */
    public static final int DEFAULT_ID = 0;

    public final androidx.navigation.NavDestination destination;
    public final int id;

    public Destination(androidx.navigation.NavDestination destination) {
        this.destination = destination;
        this.id = destination.getId();
    }

    /** The parent graph as a Destination, or null at the root. */
    public Destination getParent() {
        // Makes a new wrapper on each call, where NavDestination gives back the same graph object.
        androidx.navigation.NavGraph parent = destination.getParent();
        return parent == null ? null : new Destination(parent);
    }
}
