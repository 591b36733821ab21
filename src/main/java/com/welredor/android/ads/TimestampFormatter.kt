/*
 * Formats the current instant as a UTC timestamp with milliseconds and a literal Z, keeping one
 * SimpleDateFormat per thread so callers never share an instance.
 */
package com.welredor.android.ads

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimestampFormatter {
    // SimpleDateFormat is not thread-safe, so each thread gets its own instance
    private val formatterCache: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter()
        }
    }

    private fun createFormatter(): SimpleDateFormat {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // Without the UTC zone, the literal Z would mislabel the device's local time.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf
    }

    private val formatter: SimpleDateFormat
        get() {
            // If this thread's value is null, a new formatter is created and stored before use.
            var formatter: SimpleDateFormat? = formatterCache.get()
            if (formatter == null) {
                formatter = createFormatter()
                formatterCache.set(formatter)
            }
            return formatter!!
        }

    fun formatNow(): String {
        return formatter.format(Date())
    }
}
