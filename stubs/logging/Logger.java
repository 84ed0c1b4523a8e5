/**
 * The app's log functions (app.scanner.AppUtilsKt's logDebug, logInfo, logErrorWithThrowable) under
 * another class, for the repositories and TotpListFragment; the log tag is this class's name, "Logger".
 */
package logging;

public final class Logger {
    private Logger() {
    }

    public static void logDebug(String message) {
        app.scanner.AppUtilsKt.logDebug(message);
    }

    public static void logInfo(String message) {
        app.scanner.AppUtilsKt.logInfo(message);
    }

    public static void logErrorWithThrowable(String message, Exception exception) {
        app.scanner.AppUtilsKt.logErrorWithThrowable(message, exception);
    }
}
