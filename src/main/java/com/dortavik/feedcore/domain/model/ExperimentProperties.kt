/*
 * Experiment name, alternative and track id for one recommendation.
 */
package com.dortavik.feedcore.domain.model

data class ExperimentProperties(
    val experiment: String?,
    val alternative: String?,
    val trackId: String?,
)
