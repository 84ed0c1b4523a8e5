package app.logging;

import app.scanner.AppUtilsKt;

/**
 * The log functions under this package's name: logDebug, logWarn and the rest are AppUtilsKt's own,
 * so the tag still comes from the caller.
 */
public abstract class AppLogger extends AppUtilsKt {
}
