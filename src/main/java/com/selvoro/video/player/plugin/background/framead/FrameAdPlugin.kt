/*
 * Shows a frame ad around live video: once a live playback is ready, it asks the S3 loader for ad
 * slots, hands them to a FrameAdManager, and when that manager supplies an ad image and QR code it
 * shrinks the container's video view and shows this plugin's overlay. Core and playback events
 * drive the state: DID_RESIZE supplies the view size, PiP, background and fullscreen exit dismiss
 * the ad with a skip reason, and stop, error or a new source tear everything down through
 * resetAdState. Display and hide both go through updateAdDisplay, which needs the container set in
 * onSlotsLoaded, so nothing is shown before slots arrive. Each transition is announced as will/did
 * events on both the active playback and the core.
 */
package com.selvoro.video.player.plugin.background.framead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.extensions.ViewProperties
import com.selvoro.video.player.extensions.animateSize
import com.selvoro.video.player.extensions.applyViewProperties
import com.selvoro.video.player.extensions.controlTime
import com.selvoro.video.player.extensions.matchParent
import com.selvoro.video.player.extensions.setSize
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.AdOptionsProvider
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.settings.FeatureFlag
import com.selvoro.video.player.settings.FeatureFlags
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.FrameAdEvent
import io.meltaria.player.base.FrameAdEventError
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.core.BackgroundPlugin
import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.FrameAd
import com.selvoro.video.player.plugin.background.framead.data.S3Response
import com.selvoro.video.player.plugin.background.framead.data.FrameAdType
import com.selvoro.video.player.plugin.background.framead.manager.FrameAdManager
import com.selvoro.video.player.plugin.background.framead.manager.FrameAdS3Manager
import com.selvoro.video.player.di.SharedDependencyGraph

class FrameAdPlugin(
    core: Core,
    private val adOptionsProvider: AdOptionsProvider = AdOptionsProvider()
) : BackgroundPlugin(core, "frameAdPlugin") {
    companion object {
        /**
         * Registers the plugin factory under the same name passed to the BackgroundPlugin
         * constructor.
         */
        val ENTRY = PluginEntry.Core("frameAdPlugin", ::FrameAdPlugin)
        val TAG = FrameAdPlugin::class.simpleName
    }

    /**
     * Set from the DID_LOAD_RESOURCE bundle; loadS3Config reads it, so that event must arrive
     * before READY for any ad to load.
     */
    private var videoInfo: VideoInfo2? = null
    /**
     * Only assigned in onSlotsLoaded; while null, updateAdDisplay returns without doing anything.
     */
    private var container: Container? = null
    private var displayManager: FrameAdManager? = null
    private var s3Loader: FrameAdS3Manager? = null
    /**
     * Size from the last DID_RESIZE event, or 0 when the bundle is missing; the frame and margin
     * calculations treat it as the available area.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Area the video should occupy: reset to the full view size on each resize, then fitted to the
     * playback's aspect ratio by computeFrameSize.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var marginVertical: Int = 0
    private var marginHorizontal: Int = 0
    private var pipActive = false
    private var backgroundActive = false
    /**
     * Set by the playback's button-click event and cleared on dismiss or reset; while set, a
     * dismissal is reported as a completed ad, not a skip.
     */
    private var buttonClicked = false
    private val frameAdImageView by lazy { findFrameAdImage() }
    private val qrCodeImage by lazy { findQrCodeImage() }
    private val guideline by lazy { findGuideline() }
    override val view: ViewGroup by lazy { inflateAdView() }
    /**
     * Ids returned by listenTo for the current playback, kept so stopPlaybackListeners can detach
     * them when the playback changes.
     */
    private val playbackListeners = mutableListOf<String>()

    init {
        // Playback listeners are rebuilt whenever the active playback changes, so events from a
        // replaced playback stop reaching this plugin.
        listenTo(core, MeltariaInternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { setupPlaybackListeners() }
        listenTo(core, MeltariaInternalEvent.WILL_LOAD_SOURCE.value) { resetAdState() }
        listenTo(core, Event.DID_RESIZE.value) { bundle ->
            videoWidth = bundle?.getInt(EventData.WIDTH.value) ?: 0
            videoHeight = bundle?.getInt(EventData.HEIGHT.value) ?: 0
            // The frame starts as the whole view and is only narrowed when an ad is about to be
            // displayed.
            frameWidth = videoWidth
            frameHeight = videoHeight
        }
        registerCoreListeners()
    }

    enum class AdDisplayState {
        HIDE,
        DISPLAY
    }

    private val loaderCallback =
        object : FrameAdS3Manager.AdUpdater {
            override fun onSlotsLoaded(
                adDisplayTimeSlots: List<S3Response.FrameAds.AdFrequencySettings.AdDisplayTimeSlot>,
                exhibitionDuration: Long,
                adExhibitionInterval: Long
            ) {
                // Tells the playback the ad configuration arrived before the display manager is
                // started.
                triggerPlaybackEvent(FrameAdEvent.CONFIG_FRAME_AD.value)
                PlayerLog.debug(
                    TAG,
                    "Setup ad exhibition: $adDisplayTimeSlots $adExhibitionInterval $exhibitionDuration"
                )
                container = core.activeContainer

                // Reuses an existing manager; otherwise it calls the factory stored in the shared
                // dependency graph and casts its result.
                displayManager = displayManager
                    ?: (SharedDependencyGraph.dependencies.getValue(FrameAdManager::class) as () -> Any)() as FrameAdManager
                displayManager?.startAdManager(
                    adDisplayTimeSlots,
                    adExhibitionInterval,
                    exhibitionDuration,
                    core,
                    displayCallback
                )
            }

            // Only logs, so any manager, container or video info from before stays in place.
            override fun onError() {
                PlayerLog.debug(TAG, "Error response")
            }

            override fun onNoData() {
                PlayerLog.debug(TAG, "Ad Frame not found")
                // With no ad data, all ad state is torn down as if the playback had stopped.
                resetAdState()
            }
        }

    private val displayCallback = object : FrameAdManager.FrameAdListener {

        override val currentTimeMillis: Long
            get() = core.options.controlTime?.currentTimestamp() ?: -1L
        override val isInBackground: Boolean
            get() = backgroundActive

        override fun onAdClosed() {
            updateAdDisplay(AdDisplayState.HIDE, true)
        }

        override val isPip: Boolean
            get() = pipActive
        override val isEmbedded: Boolean
            get() = core.fullscreenState == Core.FullscreenState.FULLSCREEN

        override fun onFrameAdLoaded(frameAd: FrameAd) {
            frameAdImageView.setImageBitmap(frameAd.image)
            qrCodeImage.setImageBitmap(frameAd.qrCode)
            updateAdDisplay(AdDisplayState.DISPLAY, true)
        }

        // Builds the request parameters per provider from the current videoInfo and core options,
        // so values reflect the latest loaded resource.
        override fun getAdProviderData(adProvider: String): AdParams =
            AdParams(
                adUnit = this@FrameAdPlugin.adOptionsProvider.getAdUnit(
                    videoInfo,
                    core.options,
                    adProvider
                ),
                customParams = this@FrameAdPlugin.adOptionsProvider.getCustomParams(core.options),
                ppid = this@FrameAdPlugin.adOptionsProvider.getPpid(videoInfo, core.options)
            )
    }

    private fun findFrameAdImage() = view.findViewById<ImageView>(R.id.frame_ad_img)

    private fun findGuideline() = view.findViewById<Guideline>(R.id.frame_ad_guideline)

    private fun findQrCodeImage() = view.findViewById<ImageView>(R.id.frame_ad_qr_code_img)

    /**
     * Inflates against a throwaway ConstraintLayout with attachToRoot false, so the layout params
     * resolve without attaching the view there.
     */
    private fun inflateAdView() = LayoutInflater.from(applicationContext).inflate(
        R.layout.frame_ad_plugin,
        ConstraintLayout(applicationContext),
        false
    ) as ViewGroup

    private fun setupPlaybackListeners() {
        // Detaching first keeps listeners from piling up when the playback changes more than once.
        stopPlaybackListeners()
        // When frame ads are off by option or feature flag, the new playback gets no listeners, so
        // no ad is ever requested for it.
        if (!isAdEnabled()) return
        val activePlayback = core.activePlayback ?: return
        playbackListeners.add(
            listenTo(activePlayback, InternalEvent.DID_LOAD_RESOURCE.value) { updateVideoInfo(it) }
        )
        playbackListeners.add(
            listenTo(activePlayback, Event.READY.value) { loadS3Config() }
        )
        playbackListeners.add(
            listenTo(activePlayback, Event.DID_STOP.value) { resetAdState() }
        )
        playbackListeners.add(
            listenTo(activePlayback, Event.ERROR.value) { resetAdState() }
        )
        playbackListeners.add(
            listenTo(activePlayback, MeltariaInternalEvent.WILL_CHANGE_SOURCE.value) { dismissAdDisplay() }
        )
        playbackListeners.add(
            listenTo(activePlayback, MeltariaInternalEvent.WILL_RENEW_RESOURCE.value) { dismissAdDisplay() }
        )
        playbackListeners.add(
            listenTo(activePlayback, FrameAdEvent.BUTTON_CLICKED_FRAME_AD.value) { buttonClicked = true }
        )
    }

    private fun stopPlaybackListeners() {
        // Clearing after stopping keeps the list in step with what is actually attached.
        playbackListeners.forEach { stopListening(it) }
        playbackListeners.clear()
    }

    private fun updateVideoInfo(bundle: Bundle?) {
        videoInfo = bundle?.getParcelable("videoInfo")
    }

    override fun destroy() {
        resetAdState()
        super.destroy()
    }

    override fun render() {
        // Starting hidden makes canDisplay true for the first DISPLAY request.
        super.render()
        hide()
    }

    private fun isAdEnabled() =
        core.options[PlayerOption.ENABLE_FRAME_ADS.value] == true &&
            FeatureFlags.isEnabled(FeatureFlag.ENABLE_FRAME_ADS)

    /**
     * Together with canHide, this gates transitions so that DISPLAY only acts while the plugin is
     * hidden and HIDE only while it is visible; a repeated request in the same state does nothing.
     */
    private fun canDisplay(adDisplayState: AdDisplayState) =
        adDisplayState == AdDisplayState.DISPLAY && visibility == UIPlugin.Visibility.HIDDEN

    private fun canHide(adDisplayState: AdDisplayState) =
        adDisplayState == AdDisplayState.HIDE && visibility == UIPlugin.Visibility.VISIBLE

    /**
     * Fits the playback's aspect ratio into the view size. Example: a 1920x1080 view with a 4:3
     * playback (ratio 1.333) gives frame 1440x1080; a 1080x1920 view with a 16:9 playback gives
     * frame 1080x607. Without an active playback the frame stays at the view size.
     */
    private fun computeFrameSize() {
        val activePlayback = core.activePlayback
        val videoWidth = activePlayback?.videoWidth
        val videoHeight = activePlayback?.videoHeight
        if (videoWidth != null && videoHeight != null) {
            val videoAspectRatio: Float = videoWidth / videoHeight.toFloat()
            if (this.videoWidth > this.videoHeight) {
                frameWidth = (this.videoHeight * videoAspectRatio).toInt()
                frameHeight = this.videoHeight
            } else {
                frameWidth = this.videoWidth
                frameHeight = (this.videoWidth / videoAspectRatio).toInt()
            }
        }
    }

    /**
     * Splits the leftover space evenly on both sides of the frame. For the 1920x1080 view with a
     * 1440 frame, 1920 - 1440 = 480 gives a horizontal margin of 240 and a vertical margin of 0;
     * for the portrait 1080x1920 view with a 607 frame height, 1920 - 607 = 1313 gives a vertical
     * margin of 656.
     */
    private fun computeMargins() {
        val marginHeight = videoWidth - frameWidth
        val marginWidth = videoHeight - frameHeight

        if (videoWidth > videoHeight) {
            marginVertical = 0
            marginHorizontal = marginHeight / 2
        } else {
            marginVertical = marginWidth / 2
            marginHorizontal = 0
        }
        triggerPlaybackEvent(
            FrameAdEvent.MARGINS_FRAME_AD.value,
            bundleOf(
                "marginVertical" to marginVertical,
                "marginHorizontal" to marginHorizontal
            )
        )
    }

    private fun registerCoreListeners() {
        // On Android TV none of the fullscreen, PiP or background listeners are attached, so
        // pipActive and backgroundActive stay false there.
        if (isAndroidTv()) return
        listenTo(core, MeltariaInternalEvent.DID_EXIT_FULLSCREEN.value) { onDidExitFullscreen() }
        listenTo(core, Event.DID_EXIT_PIP.value) { pipActive = false }
        listenTo(core, Event.DID_ENTER_PIP.value) {
            pipActive = true
            // Hides the ad at once and reports it as skipped because of PiP.
            dismissAdDisplay(FrameAdType.PIP)
        }
        listenTo(core, MeltariaInternalEvent.DID_ENTER_FOREGROUND.value) { onEnterForeground() }
        listenTo(core, MeltariaInternalEvent.DID_ENTER_BACKGROUND.value) {
            backgroundActive = true
            dismissAdDisplay(FrameAdType.BACKGROUND)
        }
    }

    private fun onDidExitFullscreen() {
        dismissAdDisplay(FrameAdType.EMBEDDED)
    }

    private fun onEnterForeground() {
        backgroundActive = false
    }

    private fun loadS3Config() {
        // Only live videos request ad configuration; with no videoInfo or a non-live video nothing
        // is loaded.
        videoInfo?.takeIf {
            it.isLive
        }?.run {
            PlayerLog.debug(TAG, "loading S3 config for video: $videoId")
            s3Loader = s3Loader
                ?: (SharedDependencyGraph.dependencies.getValue(FrameAdS3Manager::class) as () -> Any)() as FrameAdS3Manager
            s3Loader?.requestData(videoId, loaderCallback)
        }
    }

    private fun resetAdState() {
        // Hiding must come before container is cleared, because updateAdDisplay returns early once
        // container is null.
        updateAdDisplay(AdDisplayState.HIDE, false)
        displayManager?.destroy()
        s3Loader?.destroy()
        videoInfo = null
        container = null
        s3Loader = null
        displayManager = null
        buttonClicked = false
    }

    private fun updateAdDisplay(
        adDisplayState: AdDisplayState,
        enableAnimation: Boolean,
        skipReason: FrameAdType? = null
    ) {
        // No container means slots were never loaded or state was reset, so there is nothing to
        // resize.
        val targetView = container?.view ?: return
        PlayerLog.debug(TAG, "did resize: $adDisplayState")
        try {
            // Frame size and margins are recomputed only for DISPLAY, and not on Android TV; HIDE
            // reuses the last values.
            if (canDisplay(adDisplayState) || canHide(adDisplayState)) {
                if (adDisplayState == AdDisplayState.DISPLAY && !isAndroidTv()) {
                    computeFrameSize()
                    computeMargins()
                    targetView.applyPadding()
                    frameAdImageView.applyPadding()
                }
                notifyWillChange(adDisplayState)
                animateAdState(adDisplayState, enableAnimation, targetView, skipReason)
            }
        } catch (e: Exception) {
            reportDisplayError(adDisplayState, e)
        }
    }

    private fun animateAdState(
        adDisplayState: AdDisplayState,
        enableAnimation: Boolean,
        targetView: View,
        skipReason: FrameAdType?
    ) {
        var dynamicFrameWidth = frameWidth
        var dynamicFrameHeight = frameHeight
        // The video shrinks to two thirds of the frame while the ad is shown
        if (adDisplayState == AdDisplayState.DISPLAY) {
            // For example, a 1440x1080 frame becomes 960x720.
            dynamicFrameWidth = (dynamicFrameWidth * 0.6667f).toInt()
            dynamicFrameHeight = (dynamicFrameHeight * 0.6667f).toInt()
        }
        // With animation, the did-change events and the final hide wait for the animation
        // callback; otherwise they fire immediately below.
        if (FeatureFlags.isEnabled(FeatureFlag.ENABLE_FRAME_ADS_ANIMATION) && enableAnimation) {
            targetView.animateSize(
                dynamicFrameWidth,
                dynamicFrameHeight
            ) {
                onAnimationEnd(adDisplayState, skipReason, targetView)
            }
        } else {
            with(targetView) {
                setSize(dynamicFrameWidth, dynamicFrameHeight)
                notifyDidChange(adDisplayState, skipReason)
                if (adDisplayState == AdDisplayState.HIDE) {
                    // After hiding, the video view is returned to full parent size.
                    matchParent()
                    hide()
                }
            }
        }
        // The guideline moves at once, even while the animation is still running.
        guideline.setGuidelineBegin(dynamicFrameHeight)
        // The overlay is shown at the start of a display, while hiding waits for the end of the
        // animation.
        if (adDisplayState == AdDisplayState.DISPLAY) show()
    }

    private fun onAnimationEnd(
        adDisplayState: AdDisplayState,
        skipReason: FrameAdType?,
        targetView: View
    ) {
        with(targetView) {
            notifyDidChange(adDisplayState, skipReason)
            if (adDisplayState == AdDisplayState.HIDE) {
                matchParent()
                hide()
            }
        }
    }

    /**
     * Applies the current frame size, with the vertical and horizontal margins each passed twice,
     * in the order the ViewProperties constructor expects.
     */
    private fun View.applyPadding() = applyViewProperties(
        ViewProperties(
            frameWidth,
            frameHeight,
            marginVertical,
            marginHorizontal,
            marginVertical,
            marginHorizontal
        )
    )

    /**
     * Each state change fires both a playback event and a core event, and the names differ between
     * the two.
     */
    private fun notifyWillChange(adDisplayState: AdDisplayState) {
        if (adDisplayState == AdDisplayState.HIDE) {
            triggerPlaybackEvent(FrameAdEvent.WILL_HIDE_FRAME_AD.value)
            core.trigger(Event.WILL_HIDE_FRAME_AD.value)
        } else {
            triggerPlaybackEvent(FrameAdEvent.WILL_DISPLAY_FRAME_AD.value)
            core.trigger(Event.WILL_SHOW_FRAME_AD.value)
        }
    }

    private fun notifyDidChange(adDisplayState: AdDisplayState, skipReason: FrameAdType?) {
        if (adDisplayState == AdDisplayState.HIDE) {
            triggerPlaybackEvent(FrameAdEvent.DID_HIDE_FRAME_AD.value)
            // A hide with no skip reason is reported as a completed ad (DID_FRAME_AD); otherwise a
            // skip event carries the reason.
            if (skipReason == null) {
                triggerPlaybackEvent(FrameAdEvent.DID_FRAME_AD.value)
            } else {
                sendSkipEvent(skipReason)
            }
            core.trigger(Event.DID_HIDE_FRAME_AD.value)
        } else {
            triggerPlaybackEvent(FrameAdEvent.DID_DISPLAY_FRAME_AD.value)
            core.trigger(Event.DID_SHOW_FRAME_AD.value)
        }
    }

    private fun reportDisplayError(adDisplayState: AdDisplayState, exception: Exception) {
        // A null exception message becomes an empty description.
        val description = exception.message.orEmpty()
        if (adDisplayState == AdDisplayState.HIDE) {
            reportErrorEvent(FrameAdEventError.HIDE_AD_ERROR_FRAME_AD, description)
        } else {
            reportErrorEvent(FrameAdEventError.DISPLAY_AD_ERROR_FRAME_AD, description)
        }
    }

    private fun dismissAdDisplay(skipReason: FrameAdType? = null) {
        PlayerLog.debug(TAG, "dismissAdDisplay: skipReason=$skipReason")
        // After a button click the ad counts as completed, so no skip is reported
        updateAdDisplay(AdDisplayState.HIDE, false, if (buttonClicked) null else skipReason)
        // The manager's current ad is cancelled even if the hide was skipped by the visibility
        // gate.
        displayManager?.cancelAdDisplay()
        buttonClicked = false
    }

    private fun triggerPlaybackEvent(value: String, bundle: Bundle? = null) {
        // Does nothing when there is no active playback.
        core.activePlayback?.trigger(value, bundle)
    }

    private fun reportErrorEvent(event: FrameAdEventError, description: String) {
        PlayerLog.debug(TAG, "Error event: $event - $description")
        core.activePlayback?.trigger(event.value, bundleOf("message" to description))
    }

    private fun sendSkipEvent(skipReason: FrameAdType) {
        triggerPlaybackEvent(
            FrameAdEvent.SKIP_FRAME_AD.value,
            bundleOf("reason" to skipReason.value)
        )
    }
}
