/*
 * Resolves event-sending settings for a tenant and device group. Bulk size, sender interval and
 * buffer size each take the caller's value or a default, then are clamped to a fixed range. Any
 * resolved value that differs from the raw input is logged as a warning. The companion holds
 * shared keys, storage names and fixed limits.
 */
package priretix

import android.util.Log
import com.selvoro.horizonclient.config.HorizonEnvironment

internal class PrireTix(
    val deviceGroup: String,
    val tenant: String,
    val horizonEnvironment: HorizonEnvironment,
    bulkSize: Int?,
    senderInterval: Long?,
    bufferSize: Int?,
    private val userAgent: String?,
) {
    // Missing values fall back to the default, then get clamped to [min, max]
    val eventsBulkSize = (bulkSize ?: DEFAULT_BULK_SIZE)
        .coerceAtMost(MAX_BULK_SIZE)
        .coerceAtLeast(MIN_BULK_SIZE)

    /**
     * For example, 60000 becomes 30000, and null becomes 10000.
     */
    val eventsSenderInterval = (senderInterval ?: DEFAULT_SENDER_INTERVAL)
        .coerceAtMost(MAX_SENDER_INTERVAL)
        .coerceAtLeast(MIN_SENDER_INTERVAL)

    /**
     * For example, 2000 becomes 4000, 20000 becomes 12000, and null becomes 8000.
     */
    val eventsBufferSize = (bufferSize ?: DEFAULT_BUFFER_SIZE)
        .coerceAtMost(MAX_BUFFER_SIZE)
        .coerceAtLeast(MIN_BUFFER_SIZE)

    companion object {
        val EVENT_KEY = "event"
        val SCHEMAS_KEY = "schemas"
        val PLATFORM = "android"
        private val ACTIONS_STORAGE = "actions-storage"
        private val UNVALIDATED_ACTIONS_STORAGE = "unvalidated-actions-storage"
        val ID_KEY = "id"
        private val SCHEMAS_STORAGE = "horizon-schemas-storage"
        private val ANONYMOUS_TOKEN_STORAGE = "anonymous-token-storage"
        val BATCH_LIMIT = 100
        val SENDER_TIMEOUT = 10000L
        val FLUSH_INTERVAL = 5000L
        private val DEFAULT_BUFFER_SIZE = 8000
        private val MAX_BUFFER_SIZE = 12000
        private val MIN_BUFFER_SIZE = 4000
        private val DEFAULT_BULK_SIZE = 40
        private val MAX_BULK_SIZE = 200
        private val MIN_BULK_SIZE = 1
        private val DEFAULT_SENDER_INTERVAL = 10000L
        private val MAX_SENDER_INTERVAL = 30000L
        private val MIN_SENDER_INTERVAL = 5000L
    }

    /**
     * This init block is declared after the property initializers, so it runs after them and logs
     * the resolved values.
     */
    init {
        logAdjustment("eventsBulkSize", bulkSize, eventsBulkSize, MIN_BULK_SIZE, MAX_BULK_SIZE)
        logAdjustment("eventsBufferSize", bufferSize, eventsBufferSize, MIN_BUFFER_SIZE, MAX_BUFFER_SIZE)
        logAdjustment("eventsSenderInterval", senderInterval, eventsSenderInterval, MIN_SENDER_INTERVAL, MAX_SENDER_INTERVAL)
    }
}

/**
 * A null raw value never equals its resolved default, so leaving a setting out also warns. For
 * example, a null bulkSize logs "eventsBulkSize adjusted to 40 (min: 1, max: 200)".
 */
private fun logAdjustment(name: String, raw: Comparable<*>?, resolved: Comparable<*>?, min: Comparable<*>?, max: Comparable<*>?) {
    if (raw != resolved) {
        Log.w(
            "PrireTix",
            "$name adjusted to $resolved (min: $min, max: $max)",
        )
    }
}
