package com.selvoro.audiopubplayer

import android.content.Context
import android.util.Log
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import alrotor.player.AlphaResources
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.domain.PlaybackState.PausedState as EmptyEvent
import com.selvoro.audiopubplayer.domain.PlaybackState.PlayState as LoadingEvent
import com.selvoro.audiopubplayer.domain.PlaybackState.PlaybackFinishedState as DismissEvent
import com.selvoro.audiopubplayer.domain.PlaybackState.ReadyState as PlaybackReady
import com.selvoro.audiopubplayer.domain.PlaybackState.DestroyedState as PlaybackClosed
import com.selvoro.audiopubplayer.domain.PlaybackState.ShowState as PlaybackShown
import com.selvoro.audiopubplayer.domain.PlaybackState.TimeChangedState as CancelEvent
import com.selvoro.audiopubplayer.domain.PlaybackState.SeekState as PlaybackSeek
import com.selvoro.audiopubplayer.domain.PlayerViewState
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewCreated as PlayerViewCreatedState
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewHidden as PlayerViewHiddenState
import com.selvoro.audiopubplayer.domain.PlayerViewState.ViewShowed as PlayerViewShownState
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
            else -> {}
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
        get() = (PlayerManager.playbackControl?.currentTime?.times(1000))?.toInt() ?: 0

    /**
     * getDimension returns pixels scaled for the current display, not dp.
     */
    override val minimizedPlayerViewHeight: Float
        get() = context.resources.getDimension(AlphaResources.minimizedPlayerHeight)

    override fun createPlayer(playerMetadata: AlroTorPlayerMetadata) {
        // The manager sets up a new session only when the metadata differs from the current one;
        // the audio plays through ExoPlayer.
        PlayerManager.createPlayer(context, theme, playerMetadata, isAutoPlayEnabled, notificationIcon, false)
        // Runs on every call, even with unchanged metadata, so this instance still attaches to a
        // session set up earlier.
        PlayerManager.playbackControl?.addPlaybackStateListener(onPlaybackStateChanged)
        PlayerManager.playerViewControl?.addPlayerViewStateListener(onPlayerViewStateChanged)
    }

    override fun showPlayerView() {
        // The state is dispatched even when no player fragment or view is found.
        PlayerManager.playerViewControl?.showPlayerView()
    }

    override fun hidePlayerView() {
        // INVISIBLE keeps the view's layout space, unlike GONE; the state is dispatched even
        // without a view.
        PlayerManager.playerViewControl?.hidePlayerView()
    }

    override fun play() {
        PlayerManager.playbackControl?.play()
    }

    override fun pause() {
        PlayerManager.playbackControl?.pause()
    }

    override fun closePlayer() {
        PlayerManager.destroyPlayer(context)
    }

    override fun recreateView(activity: FragmentActivity, @IdRes bottomNavViewResId: Int?) {
        Log.i(TAG, "recreateView: $activity")
        // Records the activity with its bottom navigation view id, null when there is none.
        PlayerManager.registerCurrentActivity(activity, bottomNavViewResId)
    }

    override fun isPlaying(): Boolean {
        // false when no session exists.
        return PlayerManager.playbackControl?.isPlaying ?: false
    }

    override fun isVisible(): Boolean {
        // false when there is no view control, fragment or view.
        return PlayerManager.playerViewControl?.isVisible ?: false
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
