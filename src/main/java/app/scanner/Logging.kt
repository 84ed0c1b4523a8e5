/*
 * The log functions as Kotlin top-level functions for the Kotlin files that import them from this
 * package; each hands on to app.scanner.AppUtilsKt (which takes its tag from the caller of this
 * function).
 */
@file:JvmName("LoggingKt")

package app.scanner

fun logDebug(message: String) {
    AppUtilsKt.logDebug(message)
}

fun logError(message: String) {
    AppUtilsKt.logError(message)
}

fun logErrorWithThrowable(message: String, exception: Exception) {
    AppUtilsKt.logErrorWithThrowable(message, exception)
}

fun logWarn(message: String) {
    AppUtilsKt.logWarn(message)
}

/** The logging switch (AppUtilsKt.loggingEnabled). */
var loggingEnabled: Boolean
    get() = AppUtilsKt.loggingEnabled
    set(value) {
        AppUtilsKt.loggingEnabled = value
    }
