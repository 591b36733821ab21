/*
 * Turns ad events from the current playback into player events and controls whether the ad view is
 * shown. On each playback change it stops the listeners bound to the old playback and subscribes
 * to the new one's ad, will-play and pause events. Picture-in-picture and background state come
 * from container events. Picture-in-picture decides the ad view's visibility, and background state
 * decides whether a pending ad break is discarded. Player events are triggered on the playback,
 * not on the container, so consumers must listen there.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.advertisementToBundle
import com.selvoro.video.player.base.getAdEventFromBundle
import com.selvoro.video.player.extensions.disableBackgroundPlayback
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.util.isAndroidTv
import com.google.ads.interactivemedia.v3.api.AdEvent
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent

class AdsPlugin(container: Container): ContainerPlugin(container, name = "AdsPlugin") {

    /**
     * While true, refreshAdVisibility hides the ad view.
     */
    private var inPip = false
    /**
     * Read only by discardAdBreakIfNeeded, to drop ad breaks while the app plays in the
     * background.
     */
    private var inBackground = false

    /**
     * Holds listener ids for the current playback only, so that they can be stopped on the next
     * playback change; the container listeners from init are not kept here.
     */
    private val playbackListenerIds = mutableListOf<String>()

    @Keep
    companion object {
        // Registers the plugin under the same name it passes to its superclass, built by its
        // constructor.
        val entry = PluginEntry.Container(
            name = "AdsPlugin",
            factory = ::AdsPlugin
        )
    }

    init {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChange() }
        listenTo(container, Event.DID_ENTER_PIP.value) { setInPip(true) }
        listenTo(container, Event.DID_EXIT_PIP.value) { setInPip(false) }
        listenTo(container, InternalEvent.DID_ENTER_BACKGROUND.value) { inBackground = true }
        listenTo(container, InternalEvent.DID_ENTER_FOREGROUND.value) { inBackground = false }
    }

    private fun handlePlaybackChange() {
        // With no playback, any listeners bound to an earlier playback stay in place.
        val playback = container.playback ?: return
        // Stopping the old listeners first keeps a single set bound; otherwise each change would
        // add another set, and every ad event would be re-emitted once per set.
        stopPlaybackListeners()
        playbackListenerIds.addAll(
            listOf(
                listenTo(playback, PlayerInternalEvent.DID_RECEIVE_AD_EVENT.value) {
                    onAdEvent(it)
                },
                listenTo(playback,Event.WILL_PLAY.value){
                    // The check is repeated when content is about to play, so an ad break that
                    // arrives while backgrounded can still be dropped.
                    discardAdBreakIfNeeded()
                },
                listenTo(playback, Event.DID_PAUSE.value) {
                    // A pause hides the ad view whatever the picture-in-picture state.
                    setAdVisible(false)
                }
            )
        )
    }

    private fun onAdEvent(bundle: Bundle?) {
        // A null bundle, or one without a decodable ad event, is ignored.
        bundle?.getAdEventFromBundle()?.let { adEvent ->
            when (adEvent.type) {
                AdEvent.AdEventType.LOADED -> {
                    // The view is shown unless in picture-in-picture, the load is announced with
                    // the ad's data, and only then is the break possibly discarded.
                    refreshAdVisibility()
                    triggerPlayerEvent(PlayerEvent.DID_LOAD_AD, adEvent.ad.advertisementToBundle())
                    discardAdBreakIfNeeded()
                }
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    // The will-play-ad event is triggered before the content-paused event.
                    triggerPlayerEvent(PlayerEvent.WILL_PLAY_AD)
                    triggerPlayerEvent(PlayerEvent.DFP_DID_PAUSE_CONTENT)
                }
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                    // The content-resumed event comes before the ad-content-removed event.
                    triggerPlayerEvent(PlayerEvent.DFP_DID_RESUME_CONTENT)
                    triggerPlayerEvent(PlayerEvent.DFP_DID_REMOVE_AD_CONTENT)
                }
                AdEvent.AdEventType.COMPLETED -> {
                    triggerPlayerEvent(PlayerEvent.DFP_WILL_REMOVE_AD_CONTENT)
                }
                AdEvent.AdEventType.STARTED -> triggerPlayerEvent(PlayerEvent.PLAYING_AD)
                // Only a pause event is triggered; the view's visibility is left as it is.
                AdEvent.AdEventType.PAUSED -> onPause()
                AdEvent.AdEventType.RESUMED -> onAdResumed()
                AdEvent.AdEventType.CLICKED -> triggerPlayerEvent(PlayerEvent.DID_CLICK_AD)
                AdEvent.AdEventType.SKIPPED -> triggerPlayerEvent(PlayerEvent.DID_SKIP_AD)
                // A tap does not end the ad, so it is only logged.
                AdEvent.AdEventType.TAPPED -> PlayerLog.debug(name, "Event not handled: ${adEvent.adData}")
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> triggerPlayerEvent(PlayerEvent.DID_COMPLETE_ALL_ADS)
                else -> PlayerLog.debug(name, "Event not handled: ${adEvent.adData}")
            }
        }
    }

    private fun onPause() {
        triggerPlayerEvent(PlayerEvent.DID_PAUSE_AD)
    }

    private fun stopPlaybackListeners() {
        // Each stored id is stopped before the list is cleared, so no id is stopped twice.
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }

    private fun setInPip(value: Boolean) {
        inPip = value
        refreshAdVisibility()
    }

    private fun setAdVisible(visible: Boolean) {
        // INVISIBLE hides the view but keeps its layout space.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        container.playback?.adView?.visibility = visibility
    }

    private fun onAdResumed() {
        refreshAdVisibility()
        focusSkipButton()
        triggerPlayerEvent(PlayerEvent.DID_RESUME_AD)
    }

    private fun refreshAdVisibility() {
        // For example, with inPip true this passes false, and the ad view becomes INVISIBLE.
        setAdVisible(!inPip)
    }

    private fun focusSkipButton() {
        // Skip-button focus is moved only on Android TV.
        if (isAndroidTv()) {
            container.playback?.focusAdSkipButton()
        }
    }

    private fun discardAdBreakIfNeeded() {

        // On Android TV, ad breaks are never discarded.
        if (isAndroidTv()) {
            return
        }

        val playback = container.playback ?: return

        // For example, in the background with disableBackgroundPlayback false, content keeps
        // playing, so the break is discarded. With it true, the break is kept.
        if (inBackground && !container.options.disableBackgroundPlayback) {
            playback.discardAdBreak()
        }
    }

    private fun triggerPlayerEvent(event: PlayerEvent, data: Bundle? = null) {
        // When there is no playback, the event is silently dropped.
        container.playback?.trigger(event.value, data)
    }
}
