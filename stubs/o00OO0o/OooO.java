/** Stand-in name for kotlin.collections.CollectionsKt (R8 name; Oooo000 = joinToString with defaults, Oooo0o = sortedWith). */
package o00OO0o;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class OooO {
    /** joinToString$default: a null prefix / postfix / transform takes the default. */
    public static String Oooo000(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static List Oooo0o(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
