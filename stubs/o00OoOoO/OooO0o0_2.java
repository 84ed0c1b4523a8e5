/** Stand-in name for kotlin.text.StringsKt (R8 name; OooOOOo = trimIndent). */
package o00OoOoO;

import kotlin.text.StringsKt;

public class OooO0o0_2 {
    public static String OooOOOo(String text) {
        return StringsKt.trimIndent(text);
    }
}
