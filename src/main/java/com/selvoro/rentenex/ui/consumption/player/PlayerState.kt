/*
 * Two playback states for the player, PLAYING or PAUSED.
 */
package com.selvoro.rentenex.ui.consumption.player

enum class PlayerState {
    PLAYING, PAUSED
}
