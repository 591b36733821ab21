/*
 * Closed set of media control actions: back, close, play, pause and share.
 */
package com.selvoro.player.model

sealed class PlayerMediaControlActions {

    object Back : PlayerMediaControlActions()
    object Close : PlayerMediaControlActions()
    object Play : PlayerMediaControlActions()
    object Pause : PlayerMediaControlActions()
    object Share : PlayerMediaControlActions()

}
