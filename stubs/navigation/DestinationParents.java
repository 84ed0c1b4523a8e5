/** Stand-in name for the lambda NavDestination.hierarchy walks with (each destination to its parent). */
package navigation;

import kotlin.jvm.functions.Function1;

public final class DestinationParents implements Function1<Destination, Destination> {
    public static final DestinationParents PARENT = new DestinationParents();

    private DestinationParents() {
    }

    @Override
    public Destination invoke(Destination destination) {
        return destination.getParent();
    }
}
