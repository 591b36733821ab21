package com.selvoro.audiopubplayer

import app.analytics.AnalyticsDependencies
import analytics.AnalyticsTracker
import app.analytics.TimeChangeHolder
import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import api.ApiGa3Client
import api.ApiGa4Client
import audiofocus.AudioFocusManager
import audiofocus.PlaybackFocusController
import alrotor.player.AlphaResources
import alrotor.player.AlroTorPlayerManager
import callback.ActivityCallbackHolder
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import app.helpers.LinkUtils
import metrics.AnalyticsMetadata
import metrics.CustomMetricFactory
import okhttp3.OkHttpClient as x
import alrotor.player2.AudioPlayer
import state.CancelEvent
import state.DismissEvent
import state.EmptyEvent
import state.LoadingEvent
import state.PlaybackClosed
import state.PlaybackReady
import state.PlaybackSeek
import state.PlaybackShown
import state.PlaybackState
import state.PlayerViewCreatedState
import state.PlayerViewHiddenState
import state.PlayerViewShownState
import state.PlayerViewState
import alrotor.support.PlayerFragmentController
import tracking.AnalyticsSink

@Keep
class AlroTorPlayerImpl(
    private val context: Context,
    private val theme: AlroTorTheme,
    private val isAutoPlayEnabled: Boolean,
    private val notificationIcon: Int,
) : AlroTorPlayer {

    private var _listener: AlroTorPlayerListener? = null

    @VisibleForTesting
    internal val listener: AlroTorPlayerListener?
        get() = _listener

    /**
     * Reads listener at call time, so a listener set after createPlayer still gets events; with
     * none set, events are dropped.
     */
    @VisibleForTesting
    internal val onPlaybackStateChanged: (PlaybackState) -> Unit = { playbackState ->
        when (playbackState) {
            is LoadingEvent -> listener?.onPlay()
            is EmptyEvent -> listener?.onPaused()
            PlaybackReady -> listener?.onReady()
            is DismissEvent -> listener?.onPlaybackFinished()
            PlaybackClosed -> listener?.onClose()
            PlaybackShown -> listener?.onShow()
            is CancelEvent -> listener?.onTimeChanged(playbackState.timeMilliseconds)
            is PlaybackSeek -> listener?.onSeek(playbackState.toTimeMilliseconds)
        }
    }

    /**
     * Same as above for view states: with no listener they are dropped.
     */
    @VisibleForTesting
    internal val onPlayerViewStateChanged: (PlayerViewState) -> Unit = { playerViewState ->
        when (playerViewState) {
            PlayerViewCreatedState -> listener?.onPlayerViewCreated()
            PlayerViewShownState -> listener?.onPlayerViewShowed()
            PlayerViewHiddenState -> listener?.onPlayerViewHidden()
        }
    }

    // The playback position is kept in seconds
    override val currentTimeMilliseconds: Int
        get() = (AlroTorPlayerManager.session?.playbackControl?.position?.times(1000))?.toInt() ?: 0

    /**
     * getDimension returns pixels scaled for the current display, not dp.
     */
    override val minimizedPlayerViewHeight: Float
        get() = context.resources.getDimension(AlphaResources.minimizedPlayerHeight)

    override fun createPlayer(playerMetadata: AlroTorPlayerMetadata) {
        // A new session is only set up when the metadata differs from the current one
        if (AlroTorPlayerManager.currentMetadata != playerMetadata) {
            // The old session is stopped before its metadata is replaced and a new session is
            // built.
            AlroTorPlayerManager.stopPlayer(context)
            AlroTorPlayerManager.currentMetadata = playerMetadata

            val analyticsMetadata = AnalyticsMetadata(
                playerMetadata.productName,
                playerMetadata.programTitle,
                playerMetadata.episodeTitle,
                playerMetadata.gaCdProvider.value,
                playerMetadata.gaCdProviderUserCode,
                playerMetadata.ga4FirebaseAppId,
                playerMetadata.ga4ApiSecret,
                playerMetadata.ga4AppInstanceId,
                playerMetadata.ga4UserId,
                playerMetadata.ga4SessionId,
                playerMetadata.ga3ProductUAs
            )
            // One TimeChangeHolder is shared by the analytics dependencies and the metric factory,
            // and one HTTP client by both GA clients.
            val timeChangeHolder = TimeChangeHolder()
            val httpClient = x()
            val analyticsDependencies = AnalyticsDependencies(timeChangeHolder)
            val analyticsSink = AnalyticsSink(analyticsDependencies)
            val customMetricFactory = CustomMetricFactory(timeChangeHolder)
            val ga3Client = ApiGa3Client(httpClient)
            val ga4Client = ApiGa4Client(httpClient)
            val analyticsTracker = AnalyticsTracker(
                analyticsSink,
                customMetricFactory,
                ga3Client,
                ga4Client,
                context,
                analyticsMetadata
            )
            AlroTorPlayerManager.activityCallbackHolder = ActivityCallbackHolder(analyticsTracker)

            val exoPlayer = ExoPlayer.Builder(context).build()
            val audioPlayer = AudioPlayer(exoPlayer)
            val audioFocusManager = AudioFocusManager(context)
            val session = PlaybackFocusController(context, audioPlayer, audioFocusManager, 10.0)
            val eventListener = audioPlayer.eventListener
            eventListener.player.addListener(eventListener)
            audioPlayer.eventListener.dispatch(PlaybackShown)

            val audioUrl = LinkUtils.buildAudioUrl(playerMetadata.audioURL, playerMetadata.productName)
            val playbackControl = session.playbackControl
            playbackControl.audioUrl = audioUrl
            // Both are set before the optional play() below, so they are in place when auto-play
            // starts.
            playbackControl.startAtMilliseconds = playerMetadata.startAtMilliseconds
            if (isAutoPlayEnabled) {
                session.play()
            }

            // The manager only receives the new session once it is configured and, with auto-play,
            // started.
            AlroTorPlayerManager.session = session
            AlroTorPlayerManager.listener = PlayerFragmentController(AlroTorPlayerManager.activityRegistry)
            AlroTorPlayerManager.applyTheme(theme)
            AlroTorPlayerManager.notificationIcon = notificationIcon
        }
        // Runs on every call, even with unchanged metadata, so this instance still attaches to a
        // session set up earlier.
        AlroTorPlayerManager.session?.playbackControl?.addPlaybackStateListener(onPlaybackStateChanged)
        AlroTorPlayerManager.listener?.let { controller ->
            val playerViewListener = controller.playerViewListener
            // A newly added listener immediately receives the last known view state
            if (playerViewListener.listeners.add(onPlayerViewStateChanged)) {
                // Skipped when add reports the callback was already present, so repeat calls
                // replay nothing.
                playerViewListener.currentState?.let { onPlayerViewStateChanged.invoke(it) }
            }
        }
    }

    override fun showPlayerView() {
        AlroTorPlayerManager.listener?.apply {
            // The state is dispatched even when no player fragment or view is found.
            findPlayerFragment()?.view?.visibility = View.VISIBLE
            dispatchPlayerViewState(PlayerViewShownState)
        }
    }

    override fun hidePlayerView() {
        AlroTorPlayerManager.listener?.apply {
            // INVISIBLE keeps the view's layout space, unlike GONE; the state is dispatched even
            // without a view.
            findPlayerFragment()?.view?.visibility = View.INVISIBLE
            dispatchPlayerViewState(PlayerViewHiddenState)
        }
    }

    override fun play() {
        AlroTorPlayerManager.session?.play()
    }

    override fun pause() {
        AlroTorPlayerManager.session?.pause()
    }

    override fun closePlayer() {
        AlroTorPlayerManager.stopPlayer(context)
    }

    override fun recreateView(activity: FragmentActivity, @IdRes bottomNavViewResId: Int?) {
        Log.i(TAG, "recreateView: $activity")
        AlroTorPlayerManager.activityRegistry.apply {
            // Each call registers the registry as lifecycle observer and records the activity with
            // its bottom navigation view id, null when there is none.
            activity.lifecycle.addObserver(this)
            runningActivities.add(activity to bottomNavViewResId)
        }
    }

    override fun isPlaying(): Boolean {
        // false when no session exists.
        return AlroTorPlayerManager.session?.isPlaying ?: false
    }

    override fun isVisible(): Boolean {
        val playerView = AlroTorPlayerManager.listener?.findPlayerFragment()?.view
        // false when there is no controller, fragment or view.
        return playerView != null && playerView.visibility == View.VISIBLE
    }

    override fun setPlayerListener(listener: AlroTorPlayerListener?) {
        // Replaces any previous listener; null stops callbacks without unregistering the state
        // lambdas.
        _listener = listener
    }

    companion object {
        private const val TAG = "AlroTorPlayerImpl"
    }
}
