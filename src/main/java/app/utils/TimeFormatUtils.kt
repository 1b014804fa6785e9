/*
 * Formats a countdown: negative seconds show as 00:00, and 125 gives 02:05.
 */
package app.utils

object TimeFormatUtils {
    /** Seconds as mm:ss. */
    fun formatCountDown(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return String.format("%02d:%02d", s / 60, s % 60)
    }
}
