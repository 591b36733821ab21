/*
 * Keeps one counter per metric type, keyed by status-code text or reason name, plus the validated
 * and unvalidated queue sizes and an instance identifier. Record calls add to the counters.
 * Getters return snapshot copies, or an empty map for a type that has no counter.
 */
package metrics

import com.selvoro.horizonclient.metrics.MetricReason
import com.selvoro.horizonclient.metrics.MetricType

class MetricsCollector {
    private val statusCounternMap =
        linkedMapOf(
            MetricType.QUEUE_STATUS to MetricCounter(),
            MetricType.SEND_STATUS to MetricCounter(),
            MetricType.ID_STATUS to MetricCounter(),
            MetricType.SCHEMAS_STATUS to MetricCounter(),
            MetricType.REQUEUING_STATUS to MetricCounter(),
            MetricType.VALIDATION_STATUS to MetricCounter(),
        )

    private var validationCount = 0
    private var nonValidatedCount = 0

    /**
     * Stays empty until assigned; it is reported as HORIZON_CLIENT_UUID.
     */
    var instance: String = ""

    fun recordStatusCode(
        metricType: MetricType,
        statusCode: Int,
        quantity: Int = 1,
    ) {
        // A code such as 503 is stored under the key "503", which the event builder later parses
        // back with toInt.
        statusCounternMap[metricType]?.increment(statusCode.toString(), quantity)
    }

    fun recordReason(
        metricType: MetricType,
        metricReason: MetricReason,
        quantity: Int = 1,
    ) {
        statusCounternMap[metricType]?.increment(metricReason.name, quantity)
    }

    /**
     * This reads the same counter as getReasonCounts, so codes and reasons recorded on one type
     * end up in one map.
     */
    fun getStatusCounts(metricType: MetricType): Map<String, Int> = statusCounternMap[metricType]?.snapshot() ?: emptyMap()

    fun getValidationCounts(): Map<String, Int> =
        mapOf(
            "validated" to validationCount,
            "unvalidated" to nonValidatedCount,
        )

    fun getReasonCounts(metricType: MetricType): Map<String, Int> = statusCounternMap[metricType]?.snapshot() ?: emptyMap()

    /**
     * Each call replaces one of the two sizes rather than adding to it. For example, (true, 12)
     * sets validated to 12 and leaves unvalidated unchanged.
     */
    fun setValidationCount(
        validated: Boolean,
        size: Int,
    ) {
        validationCount = if (validated) size else validationCount
        nonValidatedCount = if (validated) nonValidatedCount else size
    }
}
