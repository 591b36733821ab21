/*
 * Declares the experiment keys accepted when an experiment choice is drawn.
 */
package com.selvoro.video.player.settings

enum class PlayerExperimentKey(val key: String) {
    PLAYER_PLACEHOLDER_EXPERIMENT("player-placeholder-experiment")
}
