/*
 * Takes the last four characters; a shorter string comes back whole ("12" stays "12"), and the
 * nullable form turns null into null.
 */
package app.util

/**
 * The last four characters of a card or ID number: the detail screens show them after a fixed
 * "**** **** **** " mask.
 */
object StringUtils {
    @JvmStatic
    fun lastFour(number: String): String = number.takeLast(4)
}

/** The same last four characters for a number that may be missing. */
fun String?.lastFour(): String? = this?.takeLast(4)
