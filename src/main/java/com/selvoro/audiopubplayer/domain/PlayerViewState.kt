/*
 * Lists the visibility lifecycle events of the player view.
 */
package com.selvoro.audiopubplayer.domain

sealed class PlayerViewState {
    internal object ViewCreated : PlayerViewState()
    internal object ViewShowed : PlayerViewState()
    internal object ViewHidden : PlayerViewState()
}
