/** Stand-in name for kotlin.collections.CollectionsKt.addAll(collection, elements). */
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public class ListHelper {
    public static boolean add(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
