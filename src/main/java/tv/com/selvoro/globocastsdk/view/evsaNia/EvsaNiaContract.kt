/*
 * The controller pushes state into the controls through these: the device, the media or its
 * absence, the playlist flag, play/pause and mute as PlaybackState, and the playback time or its
 * empty state.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import mn.MediaInfo2
import tn.CastDevice2
import timing.PlaybackTime
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

/**
 * What the cast controls (mini, expanded, notification) show; [EvsaNiaController] drives it.
 */
interface EvsaNiaContract {
    fun displayDeviceInfo(device: CastDevice2)

    fun displayMedia(media: MediaInfo2)

    fun onMediaEmpty()

    fun displayPlaylistState(playlistState: Boolean)

    fun displayPlayPauseState(state: PlaybackState)

    fun displayMuteState(state: PlaybackState)

    fun displayPlaybackTime(playbackTime: PlaybackTime)

    fun displayPlaybackTimeEmptyState()

    fun dismiss()
}
