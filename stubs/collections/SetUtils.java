/** Stand-in name for kotlin.collections.SetsKt.setOf(vararg). */
package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public class SetUtils {
    public static Set setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
