package com.selvoro.audiopubplayer.domain

/**
 * These are commands for the player UI, separate from the engine's PlaybackState.
 */
sealed class UiState {
    /**
     * Update the displayed time position.
     */
    internal object UpdateTimePosition : UiState()

    /**
     * Define the PlayPause Button behavior based on isPlaying.
     */
    internal data class PlayPauseState(val isPlaying: Boolean) : UiState()

    /**
     * The player is ready to play.
     */
    internal object ReadyToPlay : UiState()

    /**
     * Playback finished.
     */
    internal object PlaybackFinished : UiState()

    /**
     * Set the ProgressVisibility of player.
     */
    internal data class ProgressVisibility(val isVisible: Boolean) : UiState()
}
