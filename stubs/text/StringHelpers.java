/**
 * Stand-in name for kotlin.text.StringsKt calls the code makes with fewer arguments: isEmpty,
 * equals (exact or ignoring case), replace, split (no limit), and substringAfterLast(s, '.', s)
 * (the simple name of a class name).
 */
package text;

import java.util.List;
import kotlin.text.StringsKt;

public class StringHelpers {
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

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String shortName(String className) {
        return StringsKt.substringAfterLast(className, '.', className);
    }
}
