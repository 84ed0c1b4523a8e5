/** Stand-in name for kotlin.text.StringsKt.substringAfterLast(s, '.'): the simple name of a class name. */
package text;

import kotlin.text.StringsKt;

public class Strings {
    public static String shortName(String className) {
        return StringsKt.substringAfterLast(className, '.', className);
    }
}
