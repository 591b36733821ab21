/*
 * Process-wide singleton that owns one audio player session. A session bundles the analytics
 * dispatcher, the playback control wrapped for audio focus, the view control and the player
 * fragments, and they are built and torn down together. createPlayer always runs destroyPlayer
 * first, so at most one session is live, and it returns early when it receives equal metadata.
 * Fragments are placed in and removed from the activities known to the shared activity manager, so
 * activities are registered through registerCurrentActivity. Other components read the controls
 * through the nullable getters, which are null between sessions.
 */
package com.selvoro.audiopubplayer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bitmovin.player.api.Player
import com.selvoro.audiopubplayer.analytics.AnalyticsManager
import com.selvoro.audiopubplayer.analytics.PlayerAnalyticsDispatcher
import com.selvoro.audiopubplayer.di.InjectorUtil
import com.selvoro.audiopubplayer.domain.PlayerViewState
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.fragment.AlroTorPlayerFragmentFactory
import com.selvoro.audiopubplayer.service.AlroTorPlayerServiceHelper
import com.selvoro.audiopubplayer.service.PlaybackControl
import com.selvoro.audiopubplayer.util.AlroTorPlayerActivityManager
import com.selvoro.audiopubplayer.util.PlayerViewControl
import com.selvoro.audiopubplayer.util.extensions.plusMetricsToTriton

internal object PlayerManager {
    private var _playbackControl: PlaybackControl? = null
    private var _playerViewControl: PlayerViewControl? = null
    private var _player: Player? = null
    private var _playerAnalyticsDispatcher: PlayerAnalyticsDispatcher? = null
    private var _currentPlayerMetadata: AlroTorPlayerMetadata? = null
    /**
     * Starts as the default play icon; createPlayer replaces it with the caller's icon and
     * destroyPlayer restores the default.
     */
    private var _notificationIcon: Int = R.drawable.notification_icon_play

    val playbackControl: PlaybackControl?
        get() = _playbackControl

    val playerViewControl: PlayerViewControl?
        get() = _playerViewControl

    val playerAnalyticsDispatcher: PlayerAnalyticsDispatcher?
        get() = _playerAnalyticsDispatcher

    val currentPlayerMetadata: AlroTorPlayerMetadata?
        get() = _currentPlayerMetadata

    val notificationIcon: Int
        get() = _notificationIcon

    private val playerActivityManager: AlroTorPlayerActivityManager = InjectorUtil.provideAlroTorPlayerActivityManager()

    /**
     * Turns true once the first fragment of a session is created. It gates the one-time
     * ViewCreated dispatch and whether later fragments may start minimized.
     */
    private var isPlayerCreated = false

    fun registerCurrentActivity(
        activity: FragmentActivity,
        bottomNavViewResId: Int?,
    ) {
        playerActivityManager.registerActivity(activity, bottomNavViewResId)
    }

    fun createPlayer(
        context: Context,
        theme: AlroTorTheme,
        playerMetadata: AlroTorPlayerMetadata,
        isAutoPlayEnabled: Boolean,
        notificationIcon: Int,
        isUsingBitmovinPlayback: Boolean,
    ) {
        // Equal metadata means the session already runs, so nothing is rebuilt and the theme,
        // autoplay, icon and backend arguments are ignored.
        if (_currentPlayerMetadata == playerMetadata) return

        // Tears down any previous session first, so only one playback control and one set of
        // fragments exist.
        destroyPlayer(context)

        // Set before the fragment is requested, because the fragment callback reads it and does
        // nothing while it is null.
        _currentPlayerMetadata = playerMetadata

        setupAnalyticsDispatcher(context, playerMetadata)

        setupPlayback(context, playerMetadata, isAutoPlayEnabled, isUsingBitmovinPlayback)

        setupPlayerViewControl()

        createPlayerFragment(theme)

        _notificationIcon = notificationIcon
    }

    fun destroyPlayer(context: Context) {
        // Cleared first, so a later createPlayer with the same metadata rebuilds the session
        // instead of returning early.
        _currentPlayerMetadata = null
        AlroTorPlayerServiceHelper.stopService(context)
        // Removes the player fragments from every registered activity, not only the current one.
        AlroTorPlayerFragmentFactory.removeAllPlayerFragments(playerActivityManager.allActivities)
        tearDownAnalyticsDispatcher()
        tearDownPlayback()
        tearDownPlayerViewControl()
        isPlayerCreated = false
        _notificationIcon = R.drawable.notification_icon_play
    }

    private fun setupAnalyticsDispatcher(
        context: Context,
        playerMetadata: AlroTorPlayerMetadata,
    ) {
        _playerAnalyticsDispatcher = AnalyticsManager.buildAnalytics(playerMetadata, context)
    }

    private fun setupPlayback(
        context: Context,
        playerMetadata: AlroTorPlayerMetadata,
        isAutoPlayEnabled: Boolean,
        isUsingBitmovinPlayback: Boolean,
    ) {
        // Chooses the Bitmovin or ExoPlayer backend, then hands the result to the audio focus
        // decorator, on which initialize is called before setup.
        _playbackControl =
            if (isUsingBitmovinPlayback) {
                InjectorUtil
                    .provideBitmovinPlaybackControl(
                        InjectorUtil.provideBitmovinPlayer(context),
                    )
            } else {
                InjectorUtil
                    .provideExoplayerPlaybackControl(
                        InjectorUtil.provideExoplayer(context),
                    )
            }.run {
                // Wrap the playback control so it reacts to audio focus changes
                InjectorUtil
                    .provideAudioFocusPlaybackControlDecorator(context, this)
                    .apply {
                        initialize()
                        // Receives the audio URL from buildAudioUrl rather than the raw audioURL,
                        // plus the caller's autoplay flag and the metadata's start position.
                        setup(
                            audioUrl = playerMetadata.buildAudioUrl(),
                            artAlbumUrl = playerMetadata.artworkURL,
                            isAutoPlayEnabled = isAutoPlayEnabled,
                            startAtMilliseconds = playerMetadata.startAtMilliseconds,
                        )
                    }
            }
    }

    private fun tearDownAnalyticsDispatcher() {
        _playerAnalyticsDispatcher = null
    }

    private fun tearDownPlayback() {
        // Destroys the live control before the reference is dropped; when no session exists this
        // step does nothing.
        _playbackControl?.destroy()
        _player = null
        _playbackControl = null
    }

    private fun setupPlayerViewControl() {
        _playerViewControl = InjectorUtil.providePlayerViewControl(playerActivityManager)
    }

    private fun tearDownPlayerViewControl() {
        _playerViewControl = null
    }

    private fun createPlayerFragment(theme: AlroTorTheme) {
        // The callback reads the metadata when it runs, so once destroyPlayer has cleared it no
        // fragment is created.
        playerActivityManager.createFragment { fragmentActivity, containerId ->
            _currentPlayerMetadata?.also { metadata ->
                AlroTorPlayerFragmentFactory
                    .createPlayerFragment(
                        activity = fragmentActivity,
                        playerMetadata = metadata,
                        theme = theme,
                        containerId,
                        isCreatePlayerMinimized = fragmentActivity.parseIsCreatePlayerMinimized(),
                    )
                // ViewCreated is dispatched only for the first fragment of each session, because
                // destroyPlayer resets the flag.
                if (!isPlayerCreated) {
                    playerViewControl?.dispatchPlayerViewState(PlayerViewState.ViewCreated)
                }
                isPlayerCreated = true
            }
        }
    }

    private fun FragmentActivity.parseIsCreatePlayerMinimized(): Boolean {
        // The first fragment of a session always opens full size; later ones follow the activity's
        // intent extra, which defaults to minimized when absent.
        return if (!isPlayerCreated) false else intent.getBooleanExtra("IS_CREATE_PLAYER_MINIMIZED", true)
    }

    // Appends the Triton metrics parameters to the audio URL
    private fun AlroTorPlayerMetadata.buildAudioUrl(): String {
        return audioURL.plusMetricsToTriton(
            productName,
            "android",
            "11.0.0-rc.15",
            "CustomPlayer2",
        )
    }
}
