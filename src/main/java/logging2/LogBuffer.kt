/*
 * Collects log messages from the Youbora library in one in-memory string, each line prefixed with
 * a UTC timestamp and the level, and lets callers drain it in whole-line chunks. Every method that
 * touches the buffer is synchronized, so appends and drains from different threads never
 * interleave.
 */
package logging2

import com.npaw.youbora.lib6.YouboraLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class LogBuffer : YouboraLog.YouboraLogger {
    private var buffer = ""
    /**
     * The shared formatter is only used inside logYouboraMessage, which holds the lock.
     */
    private var dateFormat: DateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun timestamp(): String = dateFormat.format(Date())

    @Synchronized
    override fun logYouboraMessage(
        message: String,
        logLevel: YouboraLog.Level,
    ) {
        buffer += "${timestamp()} $logLevel: $message\n"
    }

    // Removes and returns whole lines fitting in maxLength chars, or everything when maxLength is -1
    @Synchronized
    fun drainLog(maxLength: Int = -1): String {
        // cutPoint is the newline that ends the returned chunk; that newline is dropped. For
        // "ab\ncd\n" with maxLength 4 it is 2, giving "ab" and leaving "cd\n". An empty buffer
        // gives -1, so it returns "".
        var cutPoint = buffer.length - 1
        if (maxLength != -1 && buffer.length > maxLength) {
            cutPoint = buffer.substring(0, maxLength).lastIndexOf("\n")
            // With no newline within the limit, the whole buffer is returned rather than splitting
            // a line.
            if (cutPoint == -1) cutPoint = buffer.length - 1
        }

        val result: String
        if (cutPoint == buffer.length - 1) {
            result = buffer
            buffer = ""
        } else {
            result = buffer.substring(0, cutPoint)
            buffer = buffer.substring(cutPoint + 1)
        }

        return result
    }

    @Synchronized
    fun length(): Int = buffer.length
}
