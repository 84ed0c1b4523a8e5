/** The app's debug log function (app.scanner.AppUtilsKt.logDebug) under another name: log(message). */
package logging;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String message) {
        app.scanner.AppUtilsKt.logDebug(message);
    }
}
