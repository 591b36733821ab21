/*
 * A closed set of commands a player can be given, each naming a media id. Where volume is present
 * it is private, so code outside these classes cannot read it.
 */
package com.selvoro.videocontent.core.util

sealed class PlayerCommand{
    object Idle: PlayerCommand()

    class LoadWithVolume(val viewPort: ViewPort, private val volume: Volume, val mediaId: String):
        PlayerCommand()
    class LoadMedia(val viewPort: ViewPort, val mediaId: String):
        PlayerCommand()
    class PlayWithVolume(val viewPort: ViewPort, private val volume: Volume, val mediaId: String):
        PlayerCommand()
    class SeekMedia(val position: Int, private val volume: Volume, val mediaId: String):
        PlayerCommand()
    /**
     * The playlist items are not typed.
     */
    class LoadPlaylist(val videosList: List<*>, val mediaId: String): PlayerCommand()
    class PlayPlaylist(val videosList: List<*>, val mediaId: String): PlayerCommand()
}
