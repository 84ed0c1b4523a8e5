/** Stand-in name for kotlin.text.StringsKt helpers: chunked (size first), contains, split, trim. */
package text;

import java.util.List;
import kotlin.text.StringsKt;

public class StringUtils {
    public static List chunked(int size, CharSequence text) {
        return StringsKt.chunked(text, size);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
