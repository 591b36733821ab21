/*
 * Implements the player contract by delegating every call to the shared PlayerManager and relaying
 * its state events to one optional listener. createPlayer() hands the builder's settings to the
 * manager, then subscribes two lambdas to the manager's playback and view controls. Those lambdas
 * translate each state into the matching listener callback. Because control calls use safe calls,
 * play, pause, show, hide and the property reads do nothing or return false/0 until the manager
 * has created its controls.
 */
package com.selvoro.audiopubplayer

import android.content.Context
import android.util.Log
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import alrotor.player.AlphaResources
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.domain.PlaybackState.PausedState
import com.selvoro.audiopubplayer.domain.PlaybackState.PlayState
import com.selvoro.audiopubplayer.domain.PlaybackState.PlaybackFinishedState
import com.selvoro.audiopubplayer.domain.PlaybackState.ReadyState
import com.selvoro.audiopubplayer.domain.PlaybackState.DestroyedState
import com.selvoro.audiopubplayer.domain.PlaybackState.ShowState
import com.selvoro.audiopubplayer.domain.PlaybackState.TimeChangedState
import com.selvoro.audiopubplayer.domain.PlaybackState.SeekState
import com.selvoro.audiopubplayer.domain.PlayerViewState
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewCreated
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewHidden
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewShowed
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme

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
     * The listener is read when each event arrives, so setPlayerListener() may be called before or
     * after createPlayer() and still receives later events; states not named here are dropped by
     * the else branch.
     */
    @VisibleForTesting
    internal val onPlaybackStateChanged: (PlaybackState) -> Unit = { playbackState ->
        when (playbackState) {
            is PlayState -> listener?.onPlay()
            is PausedState -> listener?.onPaused()
            // ReadyState, DestroyedState and ShowState are matched by equality rather than by type
            // check, so they are singletons without data.
            ReadyState -> listener?.onReady()
            is PlaybackFinishedState -> listener?.onPlaybackFinished()
            DestroyedState -> listener?.onClose()
            ShowState -> listener?.onShow()
            is TimeChangedState -> listener?.onTimeChanged(playbackState.timeMilliseconds)
            is SeekState -> listener?.onSeek(playbackState.toTimeMilliseconds)
            else -> {}
        }
    }

    @VisibleForTesting
    internal val onPlayerViewStateChanged: (PlayerViewState) -> Unit = { playerViewState ->
        when (playerViewState) {
            ViewCreated -> listener?.onPlayerViewCreated()
            ViewShowed -> listener?.onPlayerViewShowed()
            ViewHidden -> listener?.onPlayerViewHidden()
        }
    }

    // The playback position is kept in seconds
    override val currentTimeMilliseconds: Int
        get() = (PlayerManager.playbackControl?.currentTime?.times(1000))?.toInt() ?: 0

    /**
     * getDimension() returns the dimension resource converted to pixels for the current display
     * metrics.
     */
    override val minimizedPlayerViewHeight: Float
        get() = context.resources.getDimension(AlphaResources.minimizedPlayerHeight)

    override fun createPlayer(playerMetadata: AlroTorPlayerMetadata) {
        // The manager sets up a new session only when the metadata differs from the current one;
        // the audio plays through ExoPlayer.
        PlayerManager.createPlayer(context, theme, playerMetadata, isAutoPlayEnabled, notificationIcon, false)
        // Registration follows createPlayer() so the controls it sets up already exist; if either
        // control is still null, no listener is attached to it.
        PlayerManager.playbackControl?.addPlaybackStateListener(onPlaybackStateChanged)
        PlayerManager.playerViewControl?.addPlayerViewStateListener(onPlayerViewStateChanged)
    }

    override fun showPlayerView() {
        PlayerManager.playerViewControl?.showPlayerView()
    }

    override fun hidePlayerView() {
        PlayerManager.playerViewControl?.hidePlayerView()
    }

    override fun play() {
        PlayerManager.playbackControl?.play()
    }

    override fun pause() {
        PlayerManager.playbackControl?.pause()
    }

    override fun closePlayer() {
        // Tears down the manager's player using the builder's context rather than an activity.
        PlayerManager.destroyPlayer(context)
    }

    /**
     * Call after an activity is recreated so the manager attaches the player view to the new
     * activity.
     */
    override fun recreateView(activity: FragmentActivity, @IdRes bottomNavViewResId: Int?) {
        Log.i(TAG, "recreateView: $activity")
        // Records the activity with its bottom navigation view id, null when there is none.
        PlayerManager.registerCurrentActivity(activity, bottomNavViewResId)
    }

    override fun isPlaying(): Boolean {
        // Returns false when no playback control exists yet.
        return PlayerManager.playbackControl?.isPlaying ?: false
    }

    override fun isVisible(): Boolean {
        // false when there is no view control, fragment or view.
        return PlayerManager.playerViewControl?.isVisible ?: false
    }

    override fun setPlayerListener(listener: AlroTorPlayerListener?) {
        // Passing null stops all callbacks, because both state lambdas read the listener through
        // safe calls.
        _listener = listener
    }

    companion object {
        private const val TAG = "AlroTorPlayerImpl"
    }
}
