/*
 * Handles notification button broadcasts by acting directly on CastManager's shared playback
 * controller. Each action it accepts maps to exactly one playback call.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cast.CastManager
import app.cast.DevicePlayback
import resources.ResStrings
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

internal class PlaybackControlsBroadcast : BroadcastReceiver() {

    /**
     * Looked up again on every access rather than stored.
     */
    val playback: DevicePlayback
        get() = CastManager.playbackController

    /**
     * Rewind and fast forward each shift playback by 10 seconds through applySeconds.
     */
    private fun rewind(){
        this.playback.applySeconds(-10)
    }

    private fun fastForward(){
        this.playback.applySeconds(10)
    }

    private fun stop() {
        this.playback.stop()
    }

    /**
     * Missing volume info counts as muted, so this call unmutes.
     */
    private fun toggleMute() {
        val playbackVolume = this.playback.getVolumeInfo()
        if ((playbackVolume != null) && !playbackVolume.isMuted){
            this.playback.setMute(true)
        } else {
            this.playback.setMute(false)
        }
    }

    /**
     * Any state other than PLAYING, including missing info, leads to play.
     */
    private fun togglePlayPause() {
        val info = this.playback.getPlaybackInfo()
        if (info?.state == PlaybackInfo.State.PLAYING) {
            this.playback.pause()
        } else {
            this.playback.play()
        }
    }

    /**
     * Returns without acting when the context, filter string or intent is missing. A missing type
     * extra reads as -1, which matches no ordinal, so nothing happens.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        val pkg = context.getString(ResStrings.playbackActionFilter) ?: return
        intent ?: return

        val type = intent.getIntExtra(PlaybackActionType.KEY, -1)
        // Only actions that contain the configured filter string are handled.
        intent.action?.also {
            // For example, with a filter of "x", the action "com.app.x.PLAY" is accepted; an
            // intent with no action is ignored.
            if (it.contains(pkg)) {
                when (type) {
                    PlaybackActionType.PLAY_PAUSE.ordinal -> togglePlayPause()
                    PlaybackActionType.STOP.ordinal -> stop()
                    PlaybackActionType.MUTE.ordinal -> toggleMute()
                    PlaybackActionType.FORWARD.ordinal -> fastForward()
                    PlaybackActionType.BACKWARD.ordinal -> rewind()
                }
            }
        }
    }

}
