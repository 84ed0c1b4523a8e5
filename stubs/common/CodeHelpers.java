/**
 * Small helpers the code shares, with no library twin: data-class hash steps
 * ((h + value.hashCode()) * factor), string concatenation and message building, and "prefix + value"
 * logging through AppUtilsKt.
 */
package common;

import app.scanner.AppUtilsKt;

public final class CodeHelpers {
    private CodeHelpers() {
    }

    public static int hash(Object value, int hash, int factor) {
        // A null value throws NullPointerException here, while a Kotlin data class hashes a null
        // property as 0.
        return (hash + value.hashCode()) * factor;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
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

    public static void logWarn(String prefix, Object value) {
        AppUtilsKt.logWarn(prefix + value);
    }
}
