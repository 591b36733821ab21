/*
 * Collects viewing stats for each loaded source by storing a fresh PlaybackSessionStats in the
 * container's shared data and subscribing to playback events that record play, pause, seek and
 * stop actions and drive the watch and stalling time counters. A three-flag SessionState gates
 * those handlers, so nothing is counted before the first play or while an ad plays, and stop is
 * recorded once per session. Ad content pause and resume events toggle the ad flag, while metadata
 * loading and player setup clear all flags. Subscription IDs are kept so the previous playback's
 * listeners are dropped when the next source loads.
 */
package com.selvoro.video.player.plugin.container.stats

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.extensions.metricsSession
import com.selvoro.video.player.extensions.sessionStats
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import java.util.UUID
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent

/**
 * Plugin to track session stats.
 */
@Keep
class SessionStatsPlugin(container: Container) : ContainerPlugin(container, name = name) {
    @Keep
    companion object {
        const val name = "sessionStatsPlugin"

        val entry = PluginEntry.Container(name) {
            SessionStatsPlugin(it)
        }
    }

    /**
     * All flags start false and only clear() resets them together; it runs through reset, not on a
     * source change itself.
     */
    inner class SessionState(
        private var started: Boolean = false,
        private var ended: Boolean = false,
        private var playingAd: Boolean = false
    ) {
        fun isEnded() = ended

        fun isPlayingAd() = playingAd

        fun isStarted() = started

        fun setStarted(started: Boolean) {
            this.started = started
        }

        fun setEnded(ended: Boolean) {
            this.ended = ended
        }

        fun setPlayingAd(playingAd: Boolean) {
            this.playingAd = playingAd
        }

        fun clear() {
            started = false
            ended = false
            playingAd = false
        }
    }

    /**
     * Holds only playback subscription IDs; the container's DID_LOAD_SOURCE subscription is not
     * stored here.
     */
    private val playbackListenerIds = mutableListOf<String>()
    private val session = SessionState()

    init {
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value, this::handleSourceChange)
    }

    /**
     * Any media type other than AD, including a null playback, clears the ad flag.
     */
    private fun checkIfAdIsCompleted() {
        if (container.playback?.mediaType != Playback.MediaType.AD) {
            onAdComplete(null)
        }
    }

    private fun didPause(bundle: Bundle?) {
        container.sharedData.sessionStats?.apply {
            if (!session.isPlayingAd() && session.isStarted()) {
                recordAction("pause")
                stallingTimeCounter.stop()
                watchTimeCounter.stop()
            }
        }
    }

    /**
     * The return exits didPlay from inside the inline apply, so ads skip the play action; the
     * first play also marks the session started.
     */
    private fun didPlay(bundle: Bundle?) {
        container.sharedData.sessionStats?.apply {
            if (session.isPlayingAd()) return

            recordAction("play")
            stallingTimeCounter.stop()
            watchTimeCounter.start()
            session.setStarted(true)
        }
    }

    private fun didSeek(bundle: Bundle?) {
        container.sharedData.sessionStats?.apply {
            if (!session.isPlayingAd() && session.isStarted()) {
                recordAction("seek")
            }
        }
    }

    /**
     * Stalling swaps the counters: stall time runs while watch time pauses, and the next play
     * reverses this.
     */
    private fun didStall(bundle: Bundle?) {
        container.sharedData.sessionStats?.apply {
            if (!session.isPlayingAd() && session.isStarted()) {
                stallingTimeCounter.start()
                watchTimeCounter.stop()
            }
        }
    }

    /**
     * Both DID_COMPLETE and WILL_STOP route here, so a completion followed by a stop records
     * "stop" only once.
     */
    private fun didStop(bundle: Bundle?) {
        container.sharedData.sessionStats?.apply {
            if (session.isEnded()) return

            recordAction("stop")
            watchTimeCounter.stop()
            session.setEnded(true)
        }
    }

    /**
     * Without a metrics session a random UUID is used, so the video session ID then matches no
     * metrics session.
     */
    private fun getVideoSessionId(): String {
        val metricsSession = container.sharedData.metricsSession
        return metricsSession?.videoSessionId ?: UUID.randomUUID().toString()
    }

    /**
     * Fired when a source is loaded to start a new session and register the playback
     * listeners again.
     */
    private fun handleSourceChange(bundle: Bundle?) {
        stopListening()
        stopPlaybackListener()
        // The source-load subscription is registered again right after the teardown so later
        // source loads still reach this handler.
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value, this::handleSourceChange)
        // With no playback the earlier stats object stays in shared data and no playback listeners
        // are attached.
        val playback = container.playback ?: return
        val stats = PlaybackSessionStats(
            PlaybackSessionStats.SessionIds.sessionId,
            getVideoSessionId(),
            playback,
            System.currentTimeMillis()
        )
        container.sharedData.sessionStats = stats
        // Each listenTo returns an ID, collected so stopPlaybackListener removes exactly these on
        // the next source change.
        playbackListenerIds.addAll(
            listOf(
                listenTo(
                    playback,
                    PlayerInternalEvent.WILL_LOAD_MEDIA_METADATA.value,
                    this::reset
                ),
                listenTo(playback, PlayerInternalEvent.DID_SETUP_PLAYER.value, this::reset),
                listenTo(playback, Event.PLAYING.value, this::didPlay),
                listenTo(playback, Event.DID_PAUSE.value, this::didPause),
                listenTo(playback, Event.DID_SEEK.value, this::didSeek),
                listenTo(playback, Event.DID_COMPLETE.value, this::didStop),
                listenTo(playback, Event.WILL_STOP.value, this::didStop),
                listenTo(playback, Event.STALLING.value, this::didStall),
                listenTo(playback, PlayerEvent.DFP_DID_PAUSE_CONTENT.value, this::onPlayAd),
                listenTo(playback, PlayerEvent.DFP_DID_RESUME_CONTENT.value, this::onAdComplete),
                listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) {
                    checkIfAdIsCompleted()
                }
            )
        )
    }

    private fun onAdComplete(bundle: Bundle?) {
        session.setPlayingAd(false)
    }

    /**
     * If an ad starts before content has played, a play and then a pause are recorded so the
     * session counts as started with both counters stopped. The ad flag is set last because
     * didPlay and didPause return early once it is true.
     */
    private fun onPlayAd(bundle: Bundle?) {
        if (session.isEnded()) return

        if (session.isStarted()) {
            didPause(bundle)
        } else {
            didPlay(bundle)
            didPause(bundle)
        }
        session.setPlayingAd(true)
    }

    /**
     * Only the flags reset; the stats object in shared data keeps its recorded actions.
     */
    private fun reset(bundle: Bundle?) {
        session.clear()
    }

    private fun stopPlaybackListener() {
        for (itemId in playbackListenerIds) {
            stopListening(itemId)
        }
        // Clearing the list keeps already removed IDs from being removed again on the next source
        // change.
        playbackListenerIds.clear()
    }
}
