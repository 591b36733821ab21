/*
 * Extends the base seekbar plugin with its own inflated layout, DVR-aware styling, a thumbnail
 * preview while dragging, and seeking through accessibility actions. bindEventListeners subscribes
 * to the active playback and container and keeps every subscription id in playbackListenerIds, so
 * the next bind or destroy can stop them first. DVR availability and status events restyle the
 * position bar and scrubber. render installs a layout listener that pins the position to 100
 * percent while DVR is available but not in use. Accessibility increment and decrement seek
 * through QuickSeekManager, and the next PLAYING or DID_PAUSE event announces that seek once.
 */
package com.selvoro.video.player.plugin.control

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.control.thumbseek.ThumbData
import com.selvoro.video.player.plugin.control.thumbseek.ThumbseekView
import com.selvoro.video.player.plugin.core.accessibility.SeekBarAccessibilityDelegate
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import com.selvoro.video.player.util.AccessibilityAnnouncer
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.DefaultVisibilityHandler
import io.meltaria.player.plugin.control.SeekbarPlugin
import io.meltaria.player.utils.getCompleteTimeDescription

@Keep
open class AndySeekbarPlugin(
    core: Core,
    private val manager: QuickSeekManager = QuickSeekManager(),
    private val viewAccessibilityCompat: AccessibilityAnnouncer = AccessibilityAnnouncer()
) : SeekbarPlugin(core) {

    /**
     * Reset on each online resource load so the thumbnail width is adjusted once per resource, and
     * only after playback reports both video dimensions.
     */
    private var isThumbImageWidthInitialized = false
    /**
     * Set by the accessibility increment and decrement actions and cleared by talkAnnouncement, so
     * each accessibility seek yields at most one announcement.
     */
    private var isSeekAccessibilityCalled = false
    /**
     * Kept so a later render can remove the previous listener before adding a new one, leaving at
     * most one registered.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds ids returned by listenTo for both playback and container; they are stopped and cleared
     * on every rebind and on destroy.
     */
    internal val playbackListenerIds = mutableListOf<String>()

    /**
     * A throwaway ConstraintLayout is passed as parent with attachToRoot false, so the root gets
     * ConstraintLayout params without being attached anywhere.
     */
    override val view: ViewGroup by lazy {
        LayoutInflater.from(applicationContext)
            .inflate(R.layout.andy_seekbar_plugin, ConstraintLayout(applicationContext), false) as ViewGroup
    }

    override val backgroundView: View by lazy {
        view.findViewById<View>(R.id.background_view)
    }

    override val bufferedBar: View by lazy {
        view.findViewById<View>(R.id.buffered_bar)
    }

    override val positionBar: View by lazy {
        view.findViewById<View>(R.id.position_bar)
    }

    override val scrubberView: View by lazy {
        view.findViewById<View>(R.id.scrubber)
    }

    open val thumbseekView: ThumbseekView by lazy {
        view.findViewById<ThumbseekView>(R.id.thumb_seek_view)
    }

    //DVR
    open val scrubberLiveView: View by lazy {
        view.findViewById<View>(R.id.scrubber_live)
    }

    private val seekbarBarsContainer: ViewGroup by lazy {
        view.findViewById<ViewGroup>(R.id.seekbar_bars_container)
    }

    private val containerBufferBar: ViewGroup by lazy {
        view.findViewById<ViewGroup>(R.id.container_buffer_bar)
    }

    private val containerPositionBar: ViewGroup by lazy {
        view.findViewById<ViewGroup>(R.id.container_position_bar)
    }

    protected override val visibilityHandler: DefaultVisibilityHandler by lazy {
        DefaultVisibilityHandler(this, 4)
    }

    private val roleDescription by lazy {
        view.context.getString(R.string.seekbar_role_description)
    }

    /**
     * Touching seekbarBarsContainer here forces the lazy view to inflate during construction.
     */
    init {
        seekbarBarsContainer.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            accessibilityDelegate = object : SeekBarAccessibilityDelegate() {

                override fun getContentDescription(): CharSequence {
                    // A missing active playback or description falls back to an empty description.
                    return core.activePlayback.getCompleteTimeDescription().orEmpty()
                }

                override fun getRoleDescription() = this@AndySeekbarPlugin.roleDescription

                // The seek runs immediately, but its announcement waits until playback reports
                // PLAYING or DID_PAUSE.
                override fun decrement() {
                    manager.seekBackward(core, true)
                    isSeekAccessibilityCalled = true
                }

                override fun increment() {
                    manager.seekForward(core, true)
                    isSeekAccessibilityCalled = true
                }
            }
        }
    }

    private fun changeSeekbarSelection(isSelected: Boolean) {
        seekbarBarsContainer.isSelected = isSelected
    }

    /**
     * Example: DVR available and not in use gives the live background with the DVR scrubber and
     * hides the live marker. Any other case uses the position background and shows the live marker
     * only for LIVE media.
     */
    private fun changeSeekbarStyle() {
        if (!isDvrInUse() && isDvrAvailable()) {
            setSeekbarBackgroundColor(R.drawable.seekbar_live_background, R.drawable.scrubber_circle_dvr)
            scrubberLiveView.visibility = View.GONE
        } else {
            setSeekbarBackgroundColor(R.drawable.seekbar_position_background, R.drawable.scrubber_circle)
            scrubberLiveView.visibility = if (isLive()) View.VISIBLE else View.GONE
        }
    }

    /**
     * With no active playback, all three checks report false.
     */
    private fun isDvrAvailable() = core.activePlayback?.isDvrAvailable ?: false
    private fun isDvrInUse() = core.activePlayback?.isDvrInUse ?: false
    private fun isLive() = core.activePlayback?.mediaType == Playback.MediaType.LIVE
    private fun onDidChangeDvrAvailability() {
        changeSeekbarStyle()
        thumbseekView.setDvrAvailable(isDvrAvailable())
    }

    private fun onDidChangeDvrStatus() {
        // Leaving DVR use jumps the position to 100 percent before restyling.
        if (!isDvrInUse()) updatePosition(100.0)
        changeSeekbarStyle()
    }

    private fun onVideoOfflineLoaded() {
        // Runs only for the offline mime type. The thumbnail URL must be a String option; anything
        // else shows no thumbnail.
        if (core.options.mimeType != PlayerMimeType.OFFLINE.value) return
        (core.options.options[InternalOption.THUMB_URL.value] as? String)?.let {
            thumbseekView.showThumb(ThumbData.OfflineVOD(it))
        }
    }

    private fun onVideoOnlineLoaded(bundle: Bundle?) {
        // Both per-resource flags reset even when the bundle lacks "videoInfo", in which case the
        // thumbnail is left unchanged.
        isThumbImageWidthInitialized = false
        isSeekAccessibilityCalled = false
        bundle?.getParcelable<VideoInfo2>("videoInfo")?.let {
            // Live resources use DVR thumbnails from the live URL; all others use VOD thumbnails
            // from the base URL.
            val thumbData = if (it.isLive) {
                ThumbData.DVR(it.thumbLiveUrl)
            } else {
                ThumbData.OnlineVOD(it.thumbBaseUrl)
            }
            thumbseekView.showThumb(thumbData)
        }
    }

    private fun removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        listener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    /**
     * The listener removes itself only after a layout pass where DVR is available and not in use;
     * otherwise it stays and retries on every layout.
     */
    private fun onViewRendered(view: View) {
        // Once laid out, keeps the scrubber at the live edge while DVR is available but not in use
        removeGlobalLayoutListener(globalLayoutListener)
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isDvrAvailable() || isDvrInUse()) return
                updatePosition(100.0)
                removeGlobalLayoutListener(this)
            }
        }
        globalLayoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun setSeekbarBackgroundColor(
        @DrawableRes backgroundViewColor: Int,
        @DrawableRes scrubberViewDrawable: Int
    ) {
        positionBar.setBackgroundResource(backgroundViewColor)
        scrubberView.setBackgroundResource(scrubberViewDrawable)
    }


    /**
     * Ads are skipped, and nothing happens until both width and height are non-null; READY and
     * DID_CHANGE_MEDIA_TYPE retry until the flag is set.
     */
    private fun setUpThumbImageWidth() = core.activePlayback?.let { playback ->
        if (!isThumbImageWidthInitialized && playback.mediaType != Playback.MediaType.AD) {
            playback.videoWidth?.let { videoWidth ->
                playback.videoHeight?.let { videoHeight ->
                    thumbseekView.adjustThumbWidth(videoWidth, videoHeight)
                    isThumbImageWidthInitialized = true
                }
            }
        }
    }

    private fun stopPlaybackListenersIds() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
    }

    /**
     * Consumes the flag so a later PLAYING or DID_PAUSE does not announce the same seek again.
     */
    private fun talkAnnouncement() {
        if (isSeekAccessibilityCalled) {
            viewAccessibilityCompat.announceSeek(view, core)
            isSeekAccessibilityCalled = false
        }
    }

    override fun bindEventListeners() {
        super.bindEventListeners()
        // Old ids are stopped before new subscriptions, so switching playback never leaves
        // duplicate handlers on the previous one.
        stopPlaybackListenersIds()
        core.activePlayback?.let { playback ->
            onDidChangeDvrAvailability()
            playbackListenerIds.add(
                listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value, this::onVideoOnlineLoaded)
            )
            playbackListenerIds.add(listenTo(playback, Event.READY.value) {
                setUpThumbImageWidth()
            })
            playbackListenerIds.add(listenTo(playback, Event.PLAYING.value) {
                talkAnnouncement()
            })
            playbackListenerIds.add(listenTo(playback, Event.DID_PAUSE.value) {
                talkAnnouncement()
            })
            playbackListenerIds.add(listenTo(playback, Event.DID_CHANGE_DVR_AVAILABILITY.value) {
                onDidChangeDvrAvailability()
            })
            playbackListenerIds.add(listenTo(playback, Event.DID_CHANGE_DVR_STATUS.value) {
                onDidChangeDvrStatus()
            })
            // A media type change, such as leaving an ad, can alter DVR state and unblock the
            // thumbnail width setup.
            playbackListenerIds.add(listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) {
                onDidChangeDvrStatus()
                setUpThumbImageWidth()
            })
        }
        // The container subscription shares the same id list, so it is also released on rebind and
        // destroy.
        core.activeContainer?.let { container ->
            playbackListenerIds.add(listenTo(container, Event.DID_LOAD_SOURCE.value) {
                onVideoOfflineLoaded()
            })
        }
    }

    override fun destroy() {
        super.destroy()
        stopPlaybackListenersIds()
    }

    override fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
        // With accessibility enabled, touches are consumed without scrubbing events or base
        // handling, so seeking happens only through the accessibility delegate.
        if (core.options.isAccessibilityEnabled) return true

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> core.trigger(InternalEvent.WILL_BEGIN_SCRUBBING.value)
            // UP and CANCEL both finish scrubbing, so an interrupted gesture still closes the
            // scrubbing state opened by DOWN.
            MotionEvent.ACTION_UP -> core.trigger(InternalEvent.DID_FINISH_SCRUBBING.value)
            MotionEvent.ACTION_CANCEL -> core.trigger(InternalEvent.DID_FINISH_SCRUBBING.value)
        }

        return super.handleTouch(view, motionEvent)
    }

    override fun render() {
        super.render()
        // The layout listener is attached before restyling, so the live-edge pin applies on the
        // first layout after render.
        onViewRendered(scrubberView)
        changeSeekbarStyle()
        // Enabling CHANGING animates width changes of the buffer and position bars inside their
        // containers.
        containerBufferBar.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        containerPositionBar.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * DVR availability alone is enough to show the seekbar, even when the base rule would hide it.
     */
    override fun shouldPresentSeekbar() = super.shouldPresentSeekbar() || isDvrAvailable()

    override fun stopDrag() {
        super.stopDrag()
        // Hides the preview and clears the selected state that updateDrag set.
        thumbseekView.visibility = View.GONE
        changeSeekbarSelection(false)
    }

    override fun updateDrag(position: Float) {
        // The preview and selected state are applied before the base class moves the position.
        thumbseekView.visibility = View.VISIBLE
        changeSeekbarSelection(true)
        super.updateDrag(position)
    }

    override fun updatePosition(percentage: Double) {
        super.updatePosition(percentage)
        // The thumbnail follows only during a drag. It receives the position bar width for this
        // percentage and the full background width to place itself.
        if (dragging) {
            thumbseekView.updatePosition(
                percentage, core,
                recalculatePositionBarWidth(percentage),
                backgroundView.width
            )
        }
    }

    @Keep
    companion object {
        /**
         * Registered under the base SeekbarPlugin name, so it takes that plugin's place in the
         * core.
         */
        val entry = PluginEntry.Core(SeekbarPlugin.name) { core ->
            AndySeekbarPlugin(core)
        }
    }
}
