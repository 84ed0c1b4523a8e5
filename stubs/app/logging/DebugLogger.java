/** R8 outline helper (no library twin): logs prefix + value through AppUtilsKt; as debug.DebugLogger. */
package app.logging;

public class DebugLogger extends debug.DebugLogger {
    public static void log(String prefix, Object value) {
        app.scanner.AppUtilsKt.logDebug(prefix + value);
    }
}
