/** Stand-in name for kotlin.collections.CollectionsKt helpers: first, collectionSizeOrDefault(it, 10). */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class ListUtils {
    public static Object firstOf(List list) {
        return CollectionsKt.first(list);
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
