/*
 * Formats a seconds count as MM:SS, adding an HH: prefix only when at least one full hour is
 * present.
 */
package app.helpers

object TimeFormatter {
    fun formatTime(seconds: Double): String {
        // Fractions are truncated: 3725.9 gives sec 5, min 2 and hour 1, so "01:02:05", while 59.0
        // gives "00:59".
        val sec = seconds.toInt() % 60
        val min = (seconds.toInt() / 60 % 60)
        val hour = seconds.toInt() / 3600
        val strSec = String.format("%02d", sec)
        val strMin = String.format("%02d", min)
        val strHour = String.format("%02d", hour)
        return (if (hour > 0) "$strHour:" else "") + "$strMin:$strSec"
    }
}
