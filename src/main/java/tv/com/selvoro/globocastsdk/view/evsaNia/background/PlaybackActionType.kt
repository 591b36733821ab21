/*
 * Commands sent from the notification as ordinals under KEY; reordering the constants changes
 * their meaning.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.background

internal enum class PlaybackActionType {
    PLAY_PAUSE,
    STOP,
    MUTE,
    BACKWARD,
    FORWARD;

    companion object {
        const val KEY = "PlaybackActionType"
    }
}
