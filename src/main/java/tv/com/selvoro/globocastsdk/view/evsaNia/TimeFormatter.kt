/*
 * Formats seconds as mm:ss and adds an hh: prefix only when hours are nonzero; 3725 gives 01:02:05
 * and 125 gives 02:05. Hours wrap modulo 24.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

internal object TimeFormatter {

    fun formatTime(seconds: Float): String {
        val hoursRaw: Int = ((seconds / 3600) % 24).toInt()
        val minutesRaw: Int = ((seconds / 60) % 60).toInt()
        val secondsRaw: Int = (seconds % 60).toInt()

        var time: String = String.format("%02d:%02d", minutesRaw, secondsRaw)

        if (hoursRaw > 0) {
            val hours: String = String.format("%02d", hoursRaw)
            time = "$hours:$time"
        }

        return time
    }

}
