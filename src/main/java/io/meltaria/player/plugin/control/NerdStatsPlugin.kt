/*
 * Shows an overlay panel of playback statistics on top of the ExoPlayer view, but only when the
 * player option enables it or the easter-egg event arrives. Core events drive the flow. A change
 * of active playback rebinds the playback listeners. Those listeners store the VideoInfo2 from
 * DID_LOAD_RESOURCE, attach the panel and start a NerdStatsHelper on DID_SETUP_PLAYER, and tear
 * both down on WILL_RELEASE_PLAYER. Container listeners show and hide the two DAI ad indicators.
 * The helper pushes NerdStats snapshots into updateAndPost, and the isViewInitialized flag keeps
 * reset and indicator code from inflating the layout just to hide or detach it.
 */
package io.meltaria.player.plugin.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.extensions.removeFromParent
import com.selvoro.video.player.plugin.container.VideoInfo2

import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.playback.ExoPlayerPlayback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

@Keep
class NerdStatsPlugin(core: Core) : CorePlugin(core, name = name) {

    /**
     * Any first read of view inflates the layout and sets isViewInitialized, even a read from
     * removeFromParent, so methods that only hide or detach check the flag first. The null root
     * means the XML root's layout params are dropped until addView gives it new ones.
     */
    override val view: ViewGroup by lazy {
        isViewInitialized = true
        LayoutInflater
            .from(applicationContext)
            .inflate(R.layout.nerd_stats_plugin, null) as ViewGroup
    }

    /**
     * The inner panel whose width and height updateNerdStatsContainer sets; the text views below
     * are found inside the same inflated layout.
     */
    private val container: View by lazy {
        view.findViewById<View>(R.id.container_stats_view)
    }

    /**
     * Each value view below gets its text only in updateAndPost, and each title view only in
     * updateTexts; the cast fails on first access if an id is missing or is not a TextView.
     */
    private val playerVersion: TextView by lazy {
        view.findViewById<View>(R.id.player_version_value_view) as TextView
    }

    private val videoId: TextView by lazy {
        view.findViewById<View>(R.id.video_id_value_view) as TextView
    }

    private val streamingType: TextView by lazy {
        view.findViewById<View>(R.id.streaming_type_value_view) as TextView
    }

    private val dai: TextView by lazy {
        view.findViewById<View>(R.id.dai_value_view) as TextView
    }

    private val device: TextView by lazy {
        view.findViewById<View>(R.id.device_value_view) as TextView
    }

    private val deviceTitle: TextView by lazy {
        view.findViewById<View>(R.id.device_title_view) as TextView
    }

    private val android: TextView by lazy {
        view.findViewById<View>(R.id.android_value_view) as TextView
    }

    private val playerType: TextView by lazy {
        view.findViewById<View>(R.id.player_type_value_view) as TextView
    }

    private val displayResolution: TextView by lazy {
        view.findViewById<View>(R.id.display_resolution_value_view) as TextView
    }

    private val video: TextView by lazy {
        view.findViewById<View>(R.id.video_value_view) as TextView
    }

    private val videoTitle: TextView by lazy {
        view.findViewById<View>(R.id.video_title_view) as TextView
    }

    private val videoResolution: TextView by lazy {
        view.findViewById<View>(R.id.video_resolution_value_view) as TextView
    }

    private val videoResolutionTitle: TextView by lazy {
        view.findViewById<View>(R.id.video_resolution_title_view) as TextView
    }

    private val audio: TextView by lazy {
        view.findViewById<View>(R.id.audio_value_view) as TextView
    }

    private val audioTitle: TextView by lazy {
        view.findViewById<View>(R.id.audio_title_view) as TextView
    }

    private val subtitle: TextView by lazy {
        view.findViewById<View>(R.id.subtitle_value_view) as TextView
    }

    private val language: TextView by lazy {
        view.findViewById<View>(R.id.language_value_view) as TextView
    }

    private val bandwidth: TextView by lazy {
        view.findViewById<View>(R.id.bandwidth_value_view) as TextView
    }

    private val bitrate: TextView by lazy {
        view.findViewById<View>(R.id.bitrate_value_view) as TextView
    }

    private val avgBitrate: TextView by lazy {
        view.findViewById<View>(R.id.avg_bitrate_value_view) as TextView
    }

    private val avgBitrateTitle: TextView by lazy {
        view.findViewById<View>(R.id.avg_bitrate_title_view) as TextView
    }

    private val type: TextView by lazy {
        view.findViewById<View>(R.id.type_value_view) as TextView
    }

    private val duration: TextView by lazy {
        view.findViewById<View>(R.id.duration_value_view) as TextView
    }

    private val position: TextView by lazy {
        view.findViewById<View>(R.id.position_value_view) as TextView
    }

    private val defaultPosition: TextView by lazy {
        view.findViewById<View>(R.id.default_position_value_view) as TextView
    }

    private val buffer: TextView by lazy {
        view.findViewById<View>(R.id.buffer_value_view) as TextView
    }

    private val playbackState: TextView by lazy {
        view.findViewById<View>(R.id.state_value_view) as TextView
    }

    private val droppedFrames: TextView by lazy {
        view.findViewById<View>(R.id.dropped_frames_value_view) as TextView
    }

    private val decodedFrames: TextView by lazy {
        view.findViewById<View>(R.id.decoded_frames_value_view) as TextView
    }

    /**
     * Visible between DID_START_DAI_AD_PERIOD and DID_END_DAI_AD_PERIOD on the active container,
     * and hidden again on WILL_LOAD_SOURCE.
     */
    private val adPeriodIndicator: View by lazy {
        view.findViewById<View>(R.id.ad_period_indicator)
    }

    /**
     * Visible between DID_START_DAI_AD_BREAK and DID_END_DAI_AD_BREAK, with the same reset on
     * WILL_LOAD_SOURCE.
     */
    private val adBreakIndicator: View by lazy {
        view.findViewById<View>(R.id.ad_break_indicator)
    }

    private val playTime: TextView by lazy {
        view.findViewById<View>(R.id.play_time_value_view) as TextView
    }

    private val bufferTime: TextView by lazy {
        view.findViewById<View>(R.id.buffer_time_value_view) as TextView
    }

    private val languageTitle: TextView by lazy {
        view.findViewById<View>(R.id.language_title_view) as TextView
    }

    private val subtitleTitle: TextView by lazy {
        view.findViewById<View>(R.id.subtitle_title_view) as TextView
    }

    private val decoder: TextView by lazy {
        view.findViewById<View>(R.id.media_decoder_value_view) as TextView
    }

    private val lowLatency: TextView by lazy {
        view.findViewById<View>(R.id.low_latency_value_view) as TextView
    }

    private val currentExperimentChoice: TextView by lazy {
        view.findViewById<View>(R.id.player_experiment_choice_value_view) as TextView
    }

    /**
     * Written only by the view delegate, so it flips once and never goes back to false.
     */
    private var isViewInitialized = false
    /**
     * Kept from the last DID_LOAD_RESOURCE bundle and passed to the helper at construction, so a
     * newer value reaches stats only when setupNerdStats runs again.
     */
    private var videoInfo: VideoInfo2? = null
    private var nerdStatsHelper: NerdStatsHelper? = null
    /**
     * Every assignment, including a repeated true, reruns setupNerdStats, so the easter egg
     * attaches the panel at once if an ExoPlayer playback is active.
     */
    private var didReceiveNerdStatsEasterEgg = false
        set(value) {
            field = value
            setupNerdStats()
        }
    /**
     * Ids returned by listenTo, kept so a rebind or destroy can remove exactly these listeners.
     */
    private val containerListenerIds = mutableListOf<String>()
    private val playbackListenerIds = mutableListOf<String>()

    /**
     * Core listeners are registered at construction and stay until destroy; the playback and
     * container listeners are added later, per active instance.
     */
    init {
        bindCoreEvents()
    }

    private fun bindCoreEvents() {
        listenTo(core, InternalEvent.DID_RECEIVE_NERD_STATS_EASTER_EGG.value) {
            didReceiveNerdStatsEasterEgg = true
        }

        listenTo(core, MeltariaInternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            setupPlaybackListeners()
        }

        listenTo(core, MeltariaInternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) {
            setupContainerListeners()
        }

        // Detaches the panel before a new source loads; it comes back only when the next
        // DID_SETUP_PLAYER calls setupNerdStats.
        listenTo(core, MeltariaInternalEvent.WILL_LOAD_SOURCE.value) {
            resetRootView()
            resetIndicators()
        }

        listenTo(core, Event.DID_RESIZE.value) {
            handleResizeView()
        }
    }

    /**
     * Resource qualifiers may change with size, so the titles and panel dimensions are read again;
     * before inflation there is nothing to update.
     */
    private fun handleResizeView() {
        if (isViewInitialized){
            updateTexts()
            updateNerdStatsContainer()
        }
    }

    private fun hideAdBreakIndicator() {
        if (isViewInitialized) adBreakIndicator.isVisible = false
    }

    private fun hideAdPeriodIndicator() {
        if (isViewInitialized) adPeriodIndicator.isVisible = false
    }

    /**
     * The option must be exactly Boolean true; a missing key, false or any other type leaves stats
     * off unless the easter egg arrived.
     */
    private fun isNerdStatsEnabled(): Boolean =
        didReceiveNerdStatsEasterEgg
            || core.options[PlayerOption.ENABLE_NERD_STATS.value] == true

    private fun resetIndicators() {
        if (isViewInitialized) {
            adPeriodIndicator.isVisible = false
            adBreakIndicator.isVisible = false
        }
    }

    private fun resetRootView() {
        if (isViewInitialized) view.removeFromParent()
    }

    /**
     * Old listeners are removed first, so switching containers never leaves handlers on the
     * previous one; with no active container, none are added.
     */
    private fun setupContainerListeners() {
        stopContainerListeners()
        val container = core.activeContainer ?: return
        containerListenerIds.add(listenTo(container, MeltariaInternalEvent.DID_START_DAI_AD_PERIOD.value) { showAdPeriodIndicator() })
        containerListenerIds.add(listenTo(container, MeltariaInternalEvent.DID_END_DAI_AD_PERIOD.value) { hideAdPeriodIndicator() })
        containerListenerIds.add(listenTo(container, MeltariaInternalEvent.DID_START_DAI_AD_BREAK.value) { showAdBreakIndicator() })
        containerListenerIds.add(listenTo(container, MeltariaInternalEvent.DID_END_DAI_AD_BREAK.value) { hideAdBreakIndicator() })
    }

    /**
     * Returns without effect when stats are off or the playback is not an ExoPlayerPlayback; the
     * player's view is then assumed to be a PlayerView.
     */
    private fun setupNerdStats() {
        if (!isNerdStatsEnabled()) return

        val exoPlayer = (core.activePlayback as? ExoPlayerPlayback) ?: return
        val playerView = exoPlayer.view as PlayerView

        // Android refuses to add a view that still has a parent, so the panel is detached from
        // wherever it was first.
        view.removeFromParent()
        playerView.addView(view)

        updateTexts()
        updateNerdStatsContainer()

        // The previous helper is stopped before it is replaced, so only one helper feeds
        // updateAndPost at a time.
        nerdStatsHelper?.stop()
        nerdStatsHelper = NerdStatsHelper(
            videoInfo,
            exoPlayer,
            core,
            ::updateAndPost
        ).also {
            it.start()
        }
    }

    /**
     * Same rebind pattern as the container listeners, so events from a replaced playback no longer
     * reach this plugin.
     */
    private fun setupPlaybackListeners() {
        stopPlaybackListeners()
        val playback = core.activePlayback ?: return

        playbackListenerIds.add(listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) { bundle -> updateVideoInfo(bundle) })
        playbackListenerIds.add(listenTo(playback, InternalEvent.DID_SETUP_PLAYER.value) { setupNerdStats() })
        // Releasing the player detaches the panel and stops the helper; the playback listeners
        // stay bound until the active playback changes.
        playbackListenerIds.add(listenTo(playback, InternalEvent.WILL_RELEASE_PLAYER.value) { stopPlaybackHelper() })
    }

    private fun showAdBreakIndicator() {
        if (isViewInitialized) adBreakIndicator.isVisible = true
    }

    private fun showAdPeriodIndicator() {
        if (isViewInitialized) adPeriodIndicator.isVisible = true
    }

    private fun stopContainerListeners() {
        containerListenerIds.forEach(::stopListening)
        containerListenerIds.clear()
    }

    private fun stopPlaybackHelper() {
        resetRootView()
        nerdStatsHelper?.stop()
        nerdStatsHelper = null
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }

    /**
     * Callback handed to NerdStatsHelper; it copies every snapshot field into its value view and
     * leaves the titles as updateTexts set them.
     */
    private fun updateAndPost(data: NerdStats) {
        playerVersion.text = data.playerVersion
        videoId.text = data.videoId
        streamingType.text = data.streamingType
        dai.text = data.daiPlaying
        device.text = data.device
        android.text = data.androidVersion
        playerType.text = data.playerType
        displayResolution.text = data.displayResolution
        video.text = data.video
        videoResolution.text = data.videoResolution
        audio.text = data.audio
        subtitle.text = data.subtitle
        language.text = data.language
        bandwidth.text = data.bandwidth
        bitrate.text = data.bitrate
        avgBitrate.text = data.avgBitrate
        type.text = data.type
        duration.text = data.duration
        position.text = data.position
        defaultPosition.text = data.defaultPosition
        buffer.text = data.buffer
        playbackState.text = data.playbackState
        droppedFrames.text = data.droppedFrames
        decodedFrames.text = data.decodedFrames
        playTime.text = data.playTime
        bufferTime.text = data.bufferTime
        decoder.text = data.decoder
        currentExperimentChoice.text = data.currentExperimentChoice
        lowLatency.text = data.lowLatency
    }

    /**
     * Example: with use_nerd_stats_expanded true the panel fills its parent (MATCH_PARENT ×
     * MATCH_PARENT); otherwise it is nerd_stats_width pixels wide and wraps its content in height.
     */
    private fun updateNerdStatsContainer() {
        val shouldExpandNerdStats = applicationContext.resources.getBoolean(R.bool.use_nerd_stats_expanded)
        val nerdStatsDefaultWidth = applicationContext.resources.getDimensionPixelOffset(R.dimen.nerd_stats_width)

        val (width, height) = if (shouldExpandNerdStats) {
            MATCH_PARENT to MATCH_PARENT
        } else {
            nerdStatsDefaultWidth to WRAP_CONTENT
        }

        // The labels separate the params' width and height from the container's own; assigning
        // layoutParams back makes the view request a new layout with the new size.
        with(container) w@{
            with(layoutParams) lp@{
                this@lp.width = width
                this@lp.height = height
                this@w.layoutParams = this@lp
            }
        }
    }

    /**
     * Only the title views that updateAndPost never touches are set, from string resources that
     * may differ by configuration.
     */
    private fun updateTexts() {
        deviceTitle.setText(R.string.nerd_stats_device_model)
        videoTitle.setText(R.string.nerd_stats_video_codec)
        videoResolutionTitle.setText(R.string.nerd_stats_current_resolution)
        audioTitle.setText(R.string.nerd_stats_audio_codec)
        avgBitrateTitle.setText(R.string.nerd_stats_bitrate_weighted_mean)
        languageTitle.setText(R.string.nerd_stats_current_language)
        subtitleTitle.setText(R.string.nerd_stats_current_subtitle)
    }

    /**
     * If the bundle is null or lacks the "videoInfo" parcelable, the earlier videoInfo is kept as
     * is.
     */
    private fun updateVideoInfo(bundle: Bundle?) {
        val data = bundle?.getParcelable<VideoInfo2>("videoInfo") ?: return
        videoInfo = data
    }

    @Keep
    companion object {
        const val name = "NerdStatsPlugin"
        /**
         * Registration entry pairing the plugin name with its constructor, so the core can create
         * the plugin from a Core.
         */
        val entry = PluginEntry.Core(name, ::NerdStatsPlugin)
    }

    /**
     * Listeners go first so no late event can restart setup during teardown; then the helper stops
     * and the panel is detached before the base cleanup.
     */
    override fun destroy() {
        stopContainerListeners()
        stopPlaybackListeners()
        stopPlaybackHelper()
        super.destroy()
    }
}
