/** The app's debug log function (app.scanner.AppUtilsKt.logDebug) under another name: log(message). */
package log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        app.scanner.AppUtilsKt.logDebug(message);
    }
}
