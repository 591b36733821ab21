/*
 * Turns the collector's counters and the PrireTix settings into one MetricsEvent. build() calls a
 * section builder per metric type. Each builder reshapes a snapshot into a list of maps with fixed
 * keys, and the configuration is embedded as a JSON string. A single event instance is reused, and
 * its properties are replaced on every build. An event returned earlier therefore shows the latest
 * build's data.
 */
package metrics

import com.selvoro.horizonclient.metrics.MetricReason
import com.selvoro.horizonclient.metrics.MetricType
import priretix.PrireTix
import org.json.JSONObject

internal class MetricsEventBuilder(
    private val metricCollector: MetricsCollector,
    private val prireTix: PrireTix,
) : MetricSource {
    /**
     * These identifiers are fixed; only properties changes between builds.
     */
    private val event =
        MetricsEvent(
            id = "horizon-sdk-metrics",
            version = "1.1",
            url = "horizon-android",
            contentType = "metrics",
            referer = "HorizonComponent",
            properties = emptyMap(),
        )

    /**
     * Lookups in the queue counter match only while these strings equal the names that
     * recordReason stored.
     */
    private val reasonToString =
        mapOf(
            MetricReason.QUEUE_DISCARDED_BY_OVERFLOW to "QUEUE_DISCARDED_BY_OVERFLOW",
            MetricReason.QUEUE_DISCARDED_BY_EXPIRED to "QUEUE_DISCARDED_BY_EXPIRED",
            MetricReason.QUEUE_VALIDATED_CURRENT_SIZE to "QUEUE_VALIDATED_CURRENT_SIZE",
            MetricReason.QUEUE_UNVALIDATED_CURRENT_SIZE to "QUEUE_UNVALIDATED_CURRENT_SIZE",
        )

    /**
     * The validation counts go in as a nested map, which JSONObject turns into an object. The
     * whole section is returned as a string, so the event carries text rather than a nested
     * structure.
     */
    private fun buildConfigurationJson(): String {
        val configurations =
            mapOf(
                "HORIZON_TRACK_HOST" to prireTix.horizonEnvironment.horizonTrackHost,
                "HORIZON_SCHEMAS_HOST" to prireTix.horizonEnvironment.horizonSchemasHost,
                "EVENTS_BUFFER_SIZE" to prireTix.eventsBufferSize,
                "EVENTS_BULK_SIZE" to prireTix.eventsBulkSize,
                "EVENTS_SENDER_INTERVAL" to prireTix.eventsSenderInterval,
                "INITIAL_QUEUE_SIZE" to metricCollector.getValidationCounts(),
                "HORIZON_CLIENT_UUID" to metricCollector.instance,
            )

        return JSONObject(configurations).toString()
    }

    /**
     * Every key must be numeric, because toInt throws NumberFormatException otherwise. For
     * example, {"200": 5} with prefix "send" gives [{sendStatusCode: 200, sendStatusQuantity: 5}].
     * A null or empty map gives an empty list.
     */
    private fun buildStatusList(
        counts: Map<String, Int>?,
        prefix: String,
    ): List<Map<String, Any>> =
        counts?.map { (code, quantity) ->
            mapOf(
                "${prefix}StatusCode" to code.toInt(),
                "${prefix}StatusQuantity" to quantity,
            )
        } ?: emptyList()

    /**
     * The result is always a single-element list with all four fields, and a reason never recorded
     * reports 0.
     */
    private fun buildQueueStatus(counts: Map<String, Int>?): List<Map<String, Any>> {
        val overflow = reasonToString[MetricReason.QUEUE_DISCARDED_BY_OVERFLOW]
        val expired = reasonToString[MetricReason.QUEUE_DISCARDED_BY_EXPIRED]
        val validated = reasonToString[MetricReason.QUEUE_VALIDATED_CURRENT_SIZE]
        val unvalidated = reasonToString[MetricReason.QUEUE_UNVALIDATED_CURRENT_SIZE]

        return listOf(
            mapOf(
                "queueOverflow" to (counts?.get(overflow) ?: 0),
                "expired" to (counts?.get(expired) ?: 0),
                "validatedCurrentSize" to (counts?.get(validated) ?: 0),
                "unvalidatedCurrentSize" to (counts?.get(unvalidated) ?: 0),
            ),
        )
    }

    /**
     * There is one entry per listed reason, in this fixed order, even when its count is zero. The
     * label is the text after the last underscore of reason.toLowerCase().
     */
    private fun buildRequeuingStatus(counts: Map<String, Int>?): List<Map<String, Any>> {
        val requeuedEvents =
            listOf(
                MetricReason.REQUEUING_SEND_FAILURE,
                MetricReason.REQUEUING_USER_FAILURE,
                MetricReason.REQUEUING_IO_EXCEPTION,
            )

        return requeuedEvents.map { reason ->
            mapOf(
                "requeuingStatusResponse" to reason.toLowerCase().substringAfterLast('_'),
                "requeuingStatusQuantity" to (counts?.get(reason.name) ?: 0),
            )
        }
    }

    /**
     * Same shape as the requeuing section, covering the two validation reasons.
     */
    private fun buildValidationStatus(counts: Map<String, Int>?): List<Map<String, Any>> {
        val requeuedEvents =
            listOf(
                MetricReason.VALIDATION_SUCCESS,
                MetricReason.VALIDATION_FAILED,
            )

        return requeuedEvents.map { reason ->
            mapOf(
                "validationStatusResponse" to reason.toLowerCase().substringAfterLast('_'),
                "validationStatusQuantity" to (counts?.get(reason.name) ?: 0),
            )
        }
    }

    /**
     * queueStatus, requeuingStatus and validationStatus read reason names. The other three
     * sections read status codes, so a reason recorded on SEND, ID or SCHEMAS types breaks
     * buildStatusList.
     */
    override fun build(): MetricsEvent {
        val metrics =
            mapOf(
                "queueStatus" to buildQueueStatus(metricCollector.getReasonCounts(MetricType.QUEUE_STATUS)),
                "sendStatus" to buildStatusList(metricCollector.getStatusCounts(MetricType.SEND_STATUS), "send"),
                "idStatus" to buildStatusList(metricCollector.getStatusCounts(MetricType.ID_STATUS), "id"),
                "schemaStatus" to buildStatusList(metricCollector.getStatusCounts(MetricType.SCHEMAS_STATUS), "schema"),
                "requeuingStatus" to buildRequeuingStatus(metricCollector.getReasonCounts(MetricType.REQUEUING_STATUS)),
                "validationStatus" to buildValidationStatus(metricCollector.getReasonCounts(MetricType.VALIDATION_STATUS)),
                "configurationStatus" to buildConfigurationJson(),
            )

        // This overwrites the shared event instead of creating a new one.
        event.properties = metrics
        return event
    }
}
