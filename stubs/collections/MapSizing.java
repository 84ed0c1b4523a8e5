/** Stand-in name for kotlin.collections.MapsKt.mapCapacity. */
package collections;

import kotlin.collections.MapsKt;

public class MapSizing {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
