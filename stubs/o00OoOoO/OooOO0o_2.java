/** Stand-in name for kotlin.text.StringsKt (R8 name; OooOo00 = isBlank, OooOo0O = replace). */
package o00OoOoO;

import kotlin.text.StringsKt;

public class OooOO0o_2 {
    public static boolean OooOo00(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String OooOo0O(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
