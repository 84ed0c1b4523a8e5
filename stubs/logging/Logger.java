/**
 * Two names in one: the app's log functions (app.scanner.AppUtilsKt's logDebug, logInfo,
 * logErrorWithThrowable ...) for the repositories, and Lottie's utils.Logger.warn (Lottie is not in
 * the build; its default logger writes warnings to logcat under "LOTTIE").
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

    public static void warn(String message) {
        android.util.Log.w("LOTTIE", message);
    }
}
