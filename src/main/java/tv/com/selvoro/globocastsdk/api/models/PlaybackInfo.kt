/*
 * A playback snapshot: a required state plus a position and a duration that may be null.
 */
package tv.com.selvoro.globocastsdk.api.models

data class PlaybackInfo (
    val state: State,
    val position: Float?,
    val duration: Float?
) {
    enum class State {
        PLAYING,
        PAUSED,
        BUFFERING,
        LOADING,
        IDLE,
        UNKNOWN
    }
}
