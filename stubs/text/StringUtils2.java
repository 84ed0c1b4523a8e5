/** Stand-in name for kotlin.text.StringsKt helpers: isBlank, isEmpty, equals (exact or ignoring case), replace. */
package text;

import kotlin.text.StringsKt;

public class StringUtils2 {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean isEqual(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
