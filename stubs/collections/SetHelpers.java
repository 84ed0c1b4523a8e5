/** Stand-in name for kotlin.collections.CollectionsKt.toMutableSet. */
package collections;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public class SetHelpers {
    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }
}
