/*
 * Names an experiment, the alternative chosen within it, and a test identifier.
 */
package com.selvoro.alrotor.player.shared.domain.model.rollout

data class PlaybackRolloutExperiment(
    val experiment: String,
    val alternative: String,
    val testId: String
)
