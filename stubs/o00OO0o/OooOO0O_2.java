/** Stand-in name for kotlin.collections.CollectionsKt (R8 name; OooOoO0 = collectionSizeOrDefault(it, 10)). */
package o00OO0o;

import kotlin.collections.CollectionsKt;

public class OooOO0O_2 {
    public static int OooOoO0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
