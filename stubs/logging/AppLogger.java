/** The log functions (app.scanner.AppUtilsKt's logDebug, logWarn, logWarnWithThrowable ...) under another package name. */
package logging;

public abstract class AppLogger extends app.scanner.AppUtilsKt {
}
