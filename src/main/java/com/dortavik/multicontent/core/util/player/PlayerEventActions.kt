/*
 * A closed set of events that the player manager publishes: plain playback states are singletons,
 * while user actions are classes that carry the video id, playback position and connection type.
 */
package com.dortavik.multicontent.core.util.player

import android.os.Bundle

sealed class PlayerEventActions {
    object Idle : PlayerEventActions()
    /**
     * These are plain classes, not data classes, so every new instance is unequal to the last one,
     * unlike the singleton states.
     */
    class WillPlay(
        val id: String?,
        val connectionTye: String
    ) : PlayerEventActions()
    object Playing : PlayerEventActions()
    object DidComplete : PlayerEventActions()
    /**
     * Holds the player's error payload; the manager substitutes an empty bundle when the player
     * supplies none.
     */
    class Error(val exception: Bundle) : PlayerEventActions()
    object Closed : PlayerEventActions()
    class OnClickMute(
        val id: String?,
        val currentTime: Double?,
        val connectionTye: String,
        val volume: Volume
    ) : PlayerEventActions()
    class OnClickOverlayMute(
        val id: String?,
        val currentTime: Double?,
        val connectionTye: String,
        val volume: Volume
    ) : PlayerEventActions()

    class OnClickClose(
        val id: String?,
        val currentTime: Double?,
        val connectionTye: String,
    ) : PlayerEventActions()

    class OnClickCloseOverlayPreRoll(
        val id: String?,
        val currentTime: Double?,
        val connectionTye: String,
    ) : PlayerEventActions()

}
