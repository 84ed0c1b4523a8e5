/** Stand-in name for kotlin.collections.CollectionsKt (R8 name; OooOo0O = listOf, OooOo0 = lastIndex, OooOo = throwIndexOverflow). */
package o00OO0o;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class OooOO0_2 {
    public static List OooOo0O(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static int OooOo0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void OooOo() {
        CollectionsKt.throwIndexOverflow();
    }
}
