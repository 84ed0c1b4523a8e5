/**
 * R8 outline helpers (no library twin): string concatenation, data-class hash steps
 * ((h + s.hashCode()) * factor), and "prefix + value" logging through AppUtilsKt.
 */
package debug;

import app.scanner.AppUtilsKt;

public class DebugLogger {
    protected DebugLogger() {
    }

    public static int hash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int accumulateHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineHash(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashWith(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String OooOOO(StringBuilder builder, Object value, String suffix) {
        return appendAndFinish(builder, value, suffix);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder formatMessage(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static String formatRangeMessage(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static void logInfo(String prefix, Object value) {
        AppUtilsKt.logInfo(prefix + value);
    }

    public static void logDebug(String prefix, Object value) {
        AppUtilsKt.logDebug(prefix + value);
    }

    public static void logDebugValue(String prefix, Object value) {
        AppUtilsKt.logDebug(prefix + value);
    }

    public static void log(String prefix, Object value) {
        AppUtilsKt.logDebug(prefix + value);
    }

    public static void logValue(String prefix, Object value) {
        AppUtilsKt.logDebug(prefix + value);
    }
}
