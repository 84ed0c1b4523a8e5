/** Stand-in name for kotlin.collections.CollectionsKt helpers: getOrNull (index first), joinToString with defaults, plus. */
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class Sets {
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default: a null prefix / postfix / transform takes the default. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return o00OO0o.OooO.Oooo000(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List plus(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
