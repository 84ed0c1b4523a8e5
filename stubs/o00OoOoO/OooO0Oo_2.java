/** Stand-in name for kotlin.text.StringsKt (R8 name; OooOo = contains, OooOo0o = chunked with the size first). */
package o00OoOoO;

import java.util.List;
import kotlin.text.StringsKt;

public class OooO0Oo_2 {
    public static boolean OooOo(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List OooOo0o(int size, CharSequence text) {
        return StringsKt.chunked(text, size);
    }
}
