/*
 * Adapts a player Container to the IMA VideoStreamPlayer interface used for dynamic ad insertion
 * streams. The ads SDK registers callbacks here, reads progress and volume from the container's
 * playback, and passes the stream URL to loadUrl, which forwards it to onUrlLoaded. Pause and
 * resume go to the playback if one exists. The notify methods send player events to every
 * registered callback; the owner must call them, because nothing in this class does.
 */
package com.selvoro.video.player.plugin.container.dai

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer.VideoStreamPlayerCallback
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.components.Container

class DaiVideoStreamPlayer(
    private val container: Container,
    private val onUrlLoaded: (String) -> Unit,
) : VideoStreamPlayer {

    /**
     * Duplicates are kept, and removeCallback removes one occurrence at a time.
     */
    private val callbacks = mutableListOf<VideoStreamPlayerCallback>()
    override fun addCallback(callback: VideoStreamPlayerCallback) {
        PlayerLog.info(TAG, "addCallback")
        callbacks.add(callback)
    }

    override fun getContentProgress(): VideoProgressUpdate {
        // Long.MIN_VALUE marks an unset time; no playback or an unset position or period start
        // reports VIDEO_TIME_NOT_READY.
        val playback = container.playback ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        val positionRealTime =
            playback.positionRealTimeMs.takeIf { it != Long.MIN_VALUE } ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        val periodRealTime =
            playback.periodRealTimeMs.takeIf { it != Long.MIN_VALUE } ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        // Scaled by 1000 to milliseconds, so a duration of 12.5 becomes 12500.
        val dur = (playback.duration * 1000).toLong()
        // Progress is relative to the period start, so a position of 5000 with a period start of
        // 2000 reports 3000 ms.
        return VideoProgressUpdate(
            (positionRealTime - periodRealTime),
            dur
        )
    }

    override fun getVolume(): Int {
        // A volume of 0.75 becomes 75, and with no playback it is 0.
        val vol = ((container.playback?.volume ?: 0).toFloat() * 100).toInt()
        PlayerLog.info(TAG, "getVolume $vol")
        return vol
    }

    /**
     * The subtitles argument is ignored; only the URL reaches the handler.
     */
    override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>) {
        PlayerLog.info(TAG, "loadUrl $url")
        onUrlLoaded(url)
    }

    override fun onAdBreakEnded() {
        PlayerLog.info(TAG, "onAdBreakEnded")
    }

    override fun onAdBreakStarted() {
        PlayerLog.info(TAG, "onAdBreakStarted")
    }

    override fun onAdPeriodEnded() {
        PlayerLog.info(TAG, "onAdPeriodEnded")
    }

    override fun onAdPeriodStarted() {
        PlayerLog.info(TAG, "onAdPeriodStarted")
    }

    override fun pause() {
        PlayerLog.info(TAG, "pause")
        container.playback?.pause()
    }

    override fun removeCallback(callback: VideoStreamPlayerCallback) {
        PlayerLog.info(TAG, "removeCallback")
        callbacks.remove(callback)
    }

    override fun resume() {
        PlayerLog.info(TAG, "resume")
        container.playback?.play()
    }

    override fun seek(time: Long) {
        PlayerLog.error(TAG, "seek $time")
    }


    fun notifyUserTextReceived(metadata: String) {
        callbacks.forEach { it.onUserTextReceived(metadata) }
    }

    fun notifyVolumeChanged(percentage: Int) {
        // The log line runs once per callback, so with no callbacks nothing is logged.
        callbacks.forEach {
            PlayerLog.info(TAG, "onVolumeUpdated $percentage")
            it.onVolumeChanged(percentage)
        }
    }

    fun notifyContentComplete() {
        callbacks.forEach {
            PlayerLog.info(TAG, "onContentComplete")
            it.onContentComplete()
        }
    }

    companion object {
        private const val TAG = "AndyVideoStreamPlayer"
    }
}
