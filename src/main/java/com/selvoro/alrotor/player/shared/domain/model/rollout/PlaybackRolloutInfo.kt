/*
 * Says whether the product is in a playback rollout, with optional experiment details that default
 * to null.
 */
package com.selvoro.alrotor.player.shared.domain.model.rollout

data class PlaybackRolloutInfo(
    val isProductInRollout: Boolean,
    val playbackRolloutExperiment: PlaybackRolloutExperiment? = null
)
