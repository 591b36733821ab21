/*
 * Serializable record pairing a test identifier with a metric name.
 */
package com.selvoro.ab.client.sdk.util.model.metrics

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentMetric(
    val testId: String,
    val name: String
)
