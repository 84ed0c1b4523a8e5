/*
 * The log functions as Kotlin top-level functions for the Kotlin files that import them from this
 * package; each hands on to app.scanner.AppUtilsKt (which takes its tag from the caller of this
 * function).
 */
@file:JvmName("LoggingKt")

package util

import app.scanner.AppUtilsKt

fun logDebug(message: String) {
    AppUtilsKt.logDebug(message)
}

fun logError(message: String) {
    AppUtilsKt.logError(message)
}

fun logErrorWithThrowable(message: String, exception: Exception) {
    AppUtilsKt.logErrorWithThrowable(message, exception)
}
