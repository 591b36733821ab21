/*
 * Turns container and playback events into Google Analytics 4 hits. Events go through
 * GaPlaybackTracker (session) and, when video info is present, through notify(), which builds a
 * payload with GA4PayloadBuilder and passes it to GA4Service. Container listeners are set up at
 * construction. Each playback change drops all listeners, adds fresh ones on the new playback and
 * then adds the container ones again. A periodic handler, started on first play, polls the
 * position to send one MILESTONE hit per whole minute.
 */
package com.selvoro.video.player.plugin.container.ga

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerEventData
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.VideoInfoException
import com.selvoro.video.player.extensions.buildVideoInfo
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.epg.LiveProgram
import com.selvoro.video.player.time.Stopwatch
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.periodicTimer.PeriodicTimeElapsedHandler
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent

@Keep
class GAPlugin(
    container: Container,
    private val gA4Service: GA4Service,
    private val platformInfo: PlayerInfo
) : ContainerPlugin(container, name = "GAPlugin") {

    @Keep
    companion object {

        private const val TAG = "GAPlugin-GA4"

        const val name = "GAPlugin"

        /**
         * getValue throws if PlayerInfo is not registered in the shared graph.
         */
        val entry = PluginEntry.Container(name) {
            // One GA4Service is made per container and handed to the plugin with the shared
            // PlayerInfo.
            val ga4Service = GA4Service(it)
            val platformInfo = SharedDependencyGraph.instance.dependencies
                .getValue(PlayerInfo::class)
                .invoke() as PlayerInfo

            GAPlugin(it, ga4Service, platformInfo)
        }
    }

    /**
     * Added to every payload; set by EPG program changes, cleared when a source loads and on
     * destroy.
     */
    private var liveProgram: LiveProgram? = null

    /**
     * Runs onProgressUpdate() on each tick with the given 200 interval; started by the first
     * PLAYING event and cancelled in destroy().
     */
    internal val progressElapsedHandler = PeriodicTimeElapsedHandler(200) { onProgressUpdate() }
    private var session: GaPlaybackTracker = GaPlaybackTracker(container)

    init {
        handleContainerEvents()
    }

    /**
     * The handler is cancelled before the session is reset, so no late tick reads a reset session.
     */
    override fun destroy() {
        cleanLiveProgram()
        progressElapsedHandler.cancel()

        session.reset()

        super.destroy()
    }

    /**
     * True once video info is set, either from DID_LOAD_RESOURCE or built from options for offline
     * media; while false, notify() sends nothing.
     */
    val active: Boolean
        get() = session.videoInfo != null

    fun onVideoLoad(bundle: Bundle?) {
        // A null bundle clears both values, which turns tracking off until new info arrives.
        session.videoInfo = bundle?.getParcelable("videoInfo")
        session.userInfo = bundle?.getParcelable("userInfo")
    }

    private fun checkIfAdIsCompleted() {
        // A null playback also passes this check, so onAdComplete() runs whenever the media type
        // is not known to be AD.
        if (container.playback?.mediaType != Playback.MediaType.AD) {
            onAdComplete()
        }
    }

    private fun cleanLiveProgram() {
        liveProgram = null
    }

    private fun configureOffLineMetaData() {
        if (session.isOffline) {
            try {
                val videoInfo = container.options.buildVideoInfo()
                session.videoInfo = videoInfo
            } catch (f: VideoInfoException) {
                PlayerLog.error(name, f.message ?: "Cannot get Video Info from Options")
            }
        }
    }

    private fun handleContainerEvents() {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChanged() }
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { resetVideoInfoAndUserInfo(container) }
        // Pending GA4 events are flushed before the previous live program is cleared.
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value) {
            handlePendingEvents()
            cleanLiveProgram()
        }

        listenTo(container, PlayerEvent.DID_SHOW_SKIP_BUTTON.value) { bundle ->
            handleSkipButtonDisplayed(bundle)
        }
        listenTo(container, PlayerEvent.SKIP_BUTTON_CLICKED.value) { bundle ->
            handleSkipButtonClicked(bundle)
        }

        listenTo(container, PlayerInternalEvent.DID_CHANGE_CURRENT_PROGRAM.value) { bundle ->
            handleEPGProgram(bundle)
        }

        listenTo(container, PlayerEvent.START_OVER_BUTTON_CLICKED.value) { session.markShareClicked() }
        listenTo(container, PlayerEvent.WILL_SKIP_RECAP.value) { session.markStopHitsReady() }
        listenTo(container, PlayerInternalEvent.DID_QUICK_SEEK.value) { session.markAdClicked() }
    }

    private fun handleEPGProgram(bundle: Bundle?) {
        // A null bundle or a missing key sets liveProgram to null.
        this.liveProgram = bundle?.get(InternalEventData.CURRENT_LIVE_PROGRAM.value)
                as LiveProgram?
    }

    private fun handlePendingEvents() {
        gA4Service.sendPendingEvents()
    }

    private fun handlePlaybackChanged() {
        // Listeners on the old playback must not keep firing. Because the container listeners go
        // away with them, handleContainerEvents() is called again below.
        stopListening()

        container.playback?.let {
            val playback = it
            listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE.value) { bundle ->
                onVideoLoad(bundle)
            }
            listenTo(playback, Event.PLAYING.value) { onPlay() }
            listenTo(playback, Event.STALLING.value) { onLoading() }
            listenTo(playback, Event.WILL_SEEK.value) { onSeek(true) }
            listenTo(playback, Event.DID_SEEK.value) { onSeek(false) }
            listenTo(playback, Event.DID_PAUSE.value) { onPause() }
            listenTo(playback, Event.DID_COMPLETE.value) { onComplete() }
            listenTo(playback, Event.WILL_STOP.value) { onStop() }
            listenTo(playback, Event.ERROR.value) { onError() }
            listenTo(playback, Event.DID_LOOP.value) { onVideoLoop() }
            listenTo(playback, PlayerEvent.WILL_PLAY_AD.value) { onPlayAd() }
            listenTo(playback, PlayerEvent.DFP_DID_REMOVE_AD_CONTENT.value) { onAdComplete() }
            listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) { checkIfAdIsCompleted() }
        }

        handleContainerEvents()
        // Options updates are only heard after the first playback change, since this listener is
        // not added in init.
        listenTo(container, InternalEvent.DID_UPDATE_OPTIONS.value) { updateOptions() }
    }

    private fun handleSkipButtonClicked(bundle: Bundle?) {
        // A missing or non-String label and any label other than the two below are ignored.
        val label = bundle?.get(PlayerEventData.SKIP_BUTTON_LABEL.value) as? String
        label?.let {
            when (label) {
                "skipRecapButton" -> {
                    session.markSeekHitsReady()
                }
                "skipOpeningButton" -> {
                    session.markErrorHitsReady()
                }
            }
        }
    }

    private fun handleSkipButtonDisplayed(bundle: Bundle?) {
        val label = bundle?.get(PlayerEventData.SKIP_BUTTON_LABEL.value) as? String
        label?.let {
            when (label) {
                "skipRecapButton" -> {
                    session.markPauseHitsReady()
                }
                "skipOpeningButton" -> {
                    session.markCompleteHitsReady()
                }
            }
        }
    }

    private fun notify(action: GAAction) {
        // The payload is built before the timer flags run, so a hit reports the play timer as it
        // stood before any replacement or reset.
        if (session.videoInfo != null) {
            notifyGA4(action)

            if (action.trackLoading) {
                // A loading action gets a new Stopwatch, while a seconds-watched action resets the
                // existing one. If both flags are set, the new one is reset at once.
                session.playTimer = Stopwatch()
            }
            if (action.trackSecondsWatched) {
                session.playTimer.reset()
            }
            if (action.trackSeek) {
                session.isSeekPending = false
            }
        }
    }

    private fun notifyGA4(action: GAAction) {
        // Any exception while building or sending is logged and not rethrown, so a failed hit
        // never breaks event handling; that hit is lost.
        try {
            val payload = GA4PayloadBuilder(
                applicationContext,
                action,
                container.options,
                session,
                liveProgram,
                platformInfo
            ).buildPayload()
            PlayerLog.debug("$TAG-Params", payload.toString())
            gA4Service.send(payload)
        } catch (e: Exception) {
            PlayerLog.error(TAG, "Unable to send the event to Google Analytics 4: ${e.message}")
        }
    }

    private fun onAdComplete() {
        session.onSeekEnd()
    }

    private fun onComplete() {
        // Requires a started session that is not already marked ready; onStop uses the same guard
        // but sends END instead of COMPLETE.
        if (session.isStarted && !session.isReady) {
            notify(GAAction.COMPLETE)
            session.onStart()
        }
    }

    private fun onError() {
        // Unlike onStop and onComplete, this does not require a started session, so an error
        // before the first play can still send END.
        if (!session.isReady) {
            notify(GAAction.END)
            session.onStart()
        }
    }

    private fun onLoading() {
        if (!session.isSeeking) {
            session.onPaused()
        }
    }

    private fun onPause() {
        // Pauses heard while seeking or before the first play send no hit.
        if (!session.isSeeking && session.isStarted) {
            session.onEnded()
            notify(GAAction.PAUSE)
        }
    }

    private fun onPlay() {
        if (!session.isSeeking) {
            session.onResumed()
            // First PLAYING after start gives START; later ones give PLAY. Example: play, pause,
            // play sends START, PAUSE, PLAY. isStarted is set before START is sent, so that
            // payload already sees a started session.
            if (session.isStarted) {
                notify(GAAction.PLAY)
            } else {
                progressElapsedHandler.start()
                session.isStarted = true

                notify(GAAction.START)
            }
        }
    }

    private fun onPlayAd() {
        // When the session is not finished, the ad pause goes through onPause(), so a started,
        // non-seeking session sends PAUSE before seek state begins.
        if (!session.isFinished) {
            onPause()
        }
        session.onSeekStart()
    }

    private fun onProgressUpdate() {
        if (!session.isSeeking && session.isStarted) {
            container.playback?.let {
                // Ticks while paused, buffering or seeking do nothing, so milestones only come
                // from playing time.
                if (it.state == Playback.State.PLAYING) {
                    verifyMilestone()
                }
            }
        }
    }

    private fun onSeek(startSeek: Boolean) {
        // Seek events are passed on only while not already seeking and after playback has started.
        if (!session.isSeeking && session.isStarted) {
            session.handleSeek(startSeek)
        }
    }

    private fun onStop() {
        if (session.isStarted && !session.isReady) {
            notify(GAAction.END)
            session.onStart()
        }
    }

    private fun onVideoLoop() {
        // Clearing the last minute lets milestones fire again on the next pass. Example: after a
        // loop, position 60 gives minute 1, which differs from 0, so MILESTONE is sent again.
        session.minute = 0
    }

    private fun resetVideoInfoAndUserInfo(container: Container) {
        val mimeType = container.options.mimeType
        // Video-id and DRM sources keep their video and user info
        if (mimeType != PlayerMimeType.VIDEO_ID.value && mimeType != PlayerMimeType.DRM.value) {
            session.videoInfo = null
            session.userInfo = null
        }
        configureOffLineMetaData()
    }

    private fun updateOptions() {
        // The start option is read again before offline info is rebuilt from the new options.
        session.readStartOption()
        configureOffLineMetaData()
    }

    /**
     * Only positions that are exact multiples of 60 count: 120 gives minute 2, while 119 or
     * 121 gives nothing. session.minute keeps each minute from being sent twice across polls.
     */
    private fun verifyMilestone() {
        val total = session.currentPosition()

        // The >= 60 check skips position 0. Example: 180 gives minute 3; if session.minute is
        // already 3, no hit is sent.
        if (total >= 60 && total % 60 == 0) {
            val currentMinute = total / 60
            if (currentMinute != session.minute) {
                session.minute = currentMinute.toInt()
                notify(GAAction.MILESTONE)
            }
        }
    }
}
