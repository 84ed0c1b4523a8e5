/** Stand-in name for kotlin.collections.ArraysKt (R8 name; OooOo0O = joinToString with defaults). */
package o00OO0o;

import kotlin.collections.ArraysKt;

public class OooO0oo_2 {
    public static String OooOo0O(Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
