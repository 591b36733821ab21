package com.selvoro.video.player.device

/**
 * Provides basic players information.
 */
interface PlayerInfo {
    /**
     * Returns the player OS.
     */
    val os: String

    /**
     * Returns the form factor of the player.
     */
    val formFactor: String

    /**
     * Returns the device type of the player.
     */
    val deviceType: String

    /**
     * Returns the player type.
     */
    val playerType: String
}
