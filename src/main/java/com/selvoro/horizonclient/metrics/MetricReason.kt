/*
 * Enumerates metric reasons for queue discards, queue sizes, requeuing and validation, each
 * rendered as its lowercase name.
 */
package com.selvoro.horizonclient.metrics

import java.util.Locale

enum class MetricReason {
    QUEUE_DISCARDED_BY_OVERFLOW,
    QUEUE_DISCARDED_BY_EXPIRED,
    QUEUE_VALIDATED_CURRENT_SIZE,
    QUEUE_UNVALIDATED_CURRENT_SIZE,
    REQUEUING_SEND_FAILURE,
    REQUEUING_IO_EXCEPTION,
    REQUEUING_USER_FAILURE,
    VALIDATION_SUCCESS,
    VALIDATION_FAILED;

    /**
     * Locale.ROOT keeps output locale-independent, so VALIDATION_FAILED always becomes
     * validation_failed.
     */
    fun toLowerCase(): String = name.lowercase(Locale.ROOT)
}
