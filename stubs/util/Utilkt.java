/** R8 outline helper (no library twin): logs prefix + value as a warning through AppUtilsKt. */
package util;

public class Utilkt {
    public static void logWarn(String prefix, Object value) {
        app.scanner.AppUtilsKt.logWarn(prefix + value);
    }
}
