package com.selvoro.horizonclient.metrics

/**
 * What a collected metric counts: identification, queueing, sending, schema loading, requeuing
 * and validation of events.
 */
enum class MetricType {
    ID_STATUS,
    QUEUE_STATUS,
    SEND_STATUS,
    SCHEMAS_STATUS,
    REQUEUING_STATUS,
    VALIDATION_STATUS
}
