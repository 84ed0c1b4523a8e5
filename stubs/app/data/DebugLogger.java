/** R8 outline helper (no library twin): logs prefix + value through AppUtilsKt; as debug.DebugLogger. */
package app.data;

public class DebugLogger extends debug.DebugLogger {
    public static void logInfo(String prefix, Object value) {
        app.scanner.AppUtilsKt.logInfo(prefix + value);
    }
}
