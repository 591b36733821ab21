/*
 * Serializable record holding an experiment name, an alternative and a test id.
 */
package com.selvoro.ab.client.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class GloboABExperiment(
    val experiment: String,
    val alternative: String,
    val testId: String
)
