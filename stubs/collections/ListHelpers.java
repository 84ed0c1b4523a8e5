/** Stand-in name for kotlin.collections.CollectionsKt.listOf(vararg). */
package collections;

import java.util.List;

public class ListHelpers {
    public static List listOf(Object[] elements) {
        return o00OO0o.OooOO0_2.OooOo0O(elements);
    }
}
