package com.selvoro.audiopubplayer.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import alrotor.player.AlroTorPlayerLayout
import alrotor.player.AlroTorPlayerManager
import alrotor.player.AlroTorStrings
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import observers.BackPressedCallback
import app.layout.AlroTorPlayerView
import speed.PlaybackSpeed
import uistate.DismissedState
import uistate.ErrorState
import uistate.IdleState
import uistate.LoadingState
import uistate.PlayerUiState
import uistate.ReadyState
import playback.viewmodel.PlaybackViewModel
import playback.viewmodel.PlaybackViewModelFactory

@Keep
class AlroTorPlayerFragment : Fragment() {

    private var viewModel: PlaybackViewModel? = null

    private val playerMetadata: AlroTorPlayerMetadata? by lazy {
        arguments?.get(PLAYER_META_DATA) as? AlroTorPlayerMetadata
    }

    private val alroTorTheme: AlroTorTheme? by lazy {
        arguments?.get(THEME) as? AlroTorTheme
    }

    private val bottomNavigationViewResId: Int? by lazy {
        arguments?.get(BOTTOM_NAVIGATION_VIEW) as? Int
    }

    private val isCreatePlayerMinimized: Boolean by lazy {
        // A missing or non-Boolean argument means the player starts minimized, so the back
        // callback below starts disabled.
        arguments?.get(IS_CREATE_PLAYER_MINIMIZED) as? Boolean ?: true
    }

    private var alroTorPlayerView: AlroTorPlayerView? = null

    private val onBackPressedCallback by lazy {
        // The back callback is enabled only while the player is expanded. onChangedPlayerViewState
        // keeps it in step whenever the view minimizes or expands.
        BackPressedCallback(
            this,
            !isCreatePlayerMinimized
        )
    }

    private val onChangedPlayerViewState: (Boolean) -> Unit = { isMinimize ->
        onBackPressedCallback.setEnabled(!isMinimize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        AlroTorPlayerLayout.layoutRes,
        container,
        false
    )

    override fun onResume() {
        Log.i("AlroTorPlayer", "onResume: $this")
        super.onResume()

        // Each resume re-syncs the speed label and play/pause selection from preferences and the
        // current playback state.
        updatePlaybackSpeedTextFromView()
        updatePlayPauseState()
    }

    override fun onStart() {
        Log.i("AlroTorPlayer", "onStart: $this")
        super.onStart()
        // viewModel is set in onViewCreated, which runs before onStart. This listener is removed
        // in onStop, so it is attached only while the fragment is started.
        viewModel?.run {
            playbackControl.player.addPlaybackStateListener(this.eventHandler)
        }
        addOnPressedCallback()

        val context = requireContext()
        val metadata = playerMetadata
        val programTitle = metadata?.programTitle.orEmpty()
        val episodeTitle = metadata?.episodeTitle.orEmpty()
        val durationMillis = metadata?.durationMilliseconds ?: 0L
        val artworkURL = metadata?.artworkURL
        val activity = requireActivity()
        val intent = Intent(context, AlroTorPlayerService::class.java).apply {
            putExtra("podcast_title", programTitle)
            putExtra("episode_title", episodeTitle)
            putExtra("episode_duration", durationMillis)
            // Artwork and activity class name are added only when non-null, so the service sees
            // those extras as absent rather than null.
            if (artworkURL != null) {
                putExtra("art_album_url", artworkURL)
            }

            val className = activity.intent.component?.className
            if (className != null) {
                putExtra("activity_class_name", className)
            }
        }
        // This runs on every onStart. The service receives empty titles and a duration of 0 when
        // metadata is missing.
        ContextCompat.startForegroundService(context, intent)
    }

    override fun onStop() {
        Log.i("AlroTorPlayer", "onStop: $this")
        super.onStop()
        viewModel?.run {
            playbackControl.player.stateNotifier.listeners.remove(this.eventHandler)
        }

        removeOnPressedCallback()
    }

    private fun addOnPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private fun removeOnPressedCallback() {
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewInsetSpacing(view)

        // Without a session or activity callback, viewModel stays null. No player view is built,
        // and every viewModel?. call in this fragment does nothing.
        val playbackSession =
            AlroTorPlayerManager.session ?: return

        val activityCallback =
            AlroTorPlayerManager.activityCallback ?: return

        val factory = PlaybackViewModelFactory(playbackSession, activityCallback)
        viewModel = ViewModelProvider(this, factory)[PlaybackViewModel::class.java]
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // state updates never reach a destroyed view.
        viewModel?.liveData?.observe(viewLifecycleOwner, ::onUiStateChanged)

        createAlroTorPlayerView(view)
    }

    private fun addViewInsetSpacing(view: View) {
        // Only the top system inset is applied, as padding. The insets are returned unconsumed, so
        // children still receive them.
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        // This requests an inset pass so the padding is applied without waiting for the next
        // window change.
        view.requestApplyInsets()
    }

    private fun createAlroTorPlayerView(view: View) {
        // Missing metadata or theme stops the player. A missing viewModel builds no view but
        // leaves the player running.
        if (playerMetadata != null && alroTorTheme != null) {
            if (viewModel != null) {
                alroTorPlayerView = with(requireActivity()) {
                    AlroTorPlayerView(
                        activity = this,
                        playerMetadata = playerMetadata!!,
                        manager = supportFragmentManager,
                        theme = alroTorTheme!!,
                        rootContainerView = view,
                        bottomNavigationViewResId = bottomNavigationViewResId,
                        startHidden = isCreatePlayerMinimized,
                        stateChangeListener = onChangedPlayerViewState,
                        playerControl = viewModel!!,
                        onDismissRequested = {
                            AlroTorPlayerManager.stopPlayer(requireContext())
                        },
                        playerPositionInMilliseconds = playerMetadata?.startAtMilliseconds ?: 0
                    )
                }
            }
        } else {
            Log.e("AlroTorPlayer", "Must be provides:\n AlroTorPlayerMetadata = $playerMetadata \n AlroTorTheme = $alroTorTheme")
            AlroTorPlayerManager.stopPlayer(requireContext())
        }
    }

    fun onUiStateChanged(state: PlayerUiState) = when (state) {
        IdleState -> {
            alroTorPlayerView?.updatePosition(viewModel?.playbackControl?.player?.position ?: 0.0)
        }
        is LoadingState -> {
            alroTorPlayerView?.let {
                // While loading, both buttons are marked selected. DismissedState clears them
                // again.
                it.playButton.isSelected = state.isLoading
                it.pauseButton.isSelected = state.isLoading
            }
        }
        is ErrorState -> {
            // For errors, isLoading drives the spinner and the enabled state of the controls.
            setProgressVisibility(state.isLoading)
        }
        ReadyState -> {
            setReadyState()
        }
        DismissedState -> {
            alroTorPlayerView?.updatePosition(viewModel?.playbackControl?.player?.position ?: 0.0)
            alroTorPlayerView?.let {
                it.playButton.isSelected = false
                it.pauseButton.isSelected = false
            }
        }
    }

    private fun updatePlaybackSpeedTextFromView() {
        // The stored value must be the name of a PlaybackSpeed constant, because valueOf throws
        // IllegalArgumentException for any other string. It falls back to NORMAL only when the key
        // is absent.
        val sharedPreferences = requireContext()
            .getSharedPreferences("AUDIO_PLAYER_FILE_PREFERENCES", Context.MODE_PRIVATE)
        val currentPlaybackSpeed = sharedPreferences.getString("PLAYBACK_SPEED_SELECTED", "NORMAL")
        val updatePlaybackSpeedText = PlaybackSpeed.valueOf(currentPlaybackSpeed ?: "NORMAL")
        alroTorPlayerView?.let {
            updatePlaybackSpeedText.let { speed ->
                val playbackText = if (speed.value.first.equals("NORMAL", true))
                    it.activity.getString(AlroTorStrings.NORMAL_SPEED) else speed.value.first

                it.playbackSpeedText.text = playbackText
            }
        }
    }

    /**
     * Loading disables every control and hides pause, and the other branch restores them. Keep
     * both branches and setReadyState in step.
     */
    private fun setProgressVisibility(isVisible: Boolean) {
        alroTorPlayerView?.let { view ->
            if (isVisible) {
                view.showLoading()

                view.playButton.isEnabled = false
                view.pauseButton.isEnabled = false
                view.pauseButton.visibility = View.INVISIBLE
                view.forwardButton.isEnabled = false
                view.rewindButton.isEnabled = false
                view.progressBar.isEnabled = false
                view.playbackSpeedText.isEnabled = false
            } else {
                view.hideLoading()

                view.playButton.isEnabled = true
                view.pauseButton.isEnabled = true
                view.pauseButton.visibility = View.VISIBLE
                view.forwardButton.isEnabled = true
                view.rewindButton.isEnabled = true
                view.progressBar.isEnabled = true
                view.playbackSpeedText.isEnabled = true
            }
        }
    }

    /**
     * Ready re-reads the stored speed, enables all controls and moves the view to the player
     * position, or 0.0 without one.
     */
    private fun setReadyState() {
        alroTorPlayerView?.let { view ->
            view.hideLoading()

            val sharedPreferences = requireContext().getSharedPreferences("AUDIO_PLAYER_FILE_PREFERENCES", Context.MODE_PRIVATE)
            val currentPlaybackSpeed = sharedPreferences.getString("PLAYBACK_SPEED_SELECTED", "NORMAL")
            view.setPlaybackSpeed(
                PlaybackSpeed.valueOf(currentPlaybackSpeed ?: "NORMAL")
            )

            view.playButton.isEnabled = true
            view.pauseButton.isEnabled = true
            view.pauseButton.visibility = View.VISIBLE
            view.forwardButton.isEnabled = true
            view.rewindButton.isEnabled = true
            view.progressBar.isEnabled = true
            view.playbackSpeedText.isEnabled = true

            view.updatePosition(viewModel?.playbackControl?.player?.position ?: 0.0)
        }
    }

    private fun updatePlayPauseState() {
        alroTorPlayerView?.let {
            // Play and pause share one selected flag, which is false when there is no viewModel.
            val status = viewModel?.playbackControl?.isPlaying ?: false
            it.playButton.isSelected = status
            it.pauseButton.isSelected = status
        }
    }

    @Keep
    companion object {
        const val FRAGMENT_TAG = "AlroTorPlayerFragment"

        /**
         * Provider em um [Bundle] um [AlroTorPlayerMetadata]
         */
        const val PLAYER_META_DATA = "PLAYER_META_DATA"

        /**
         * Provider em um [Bundle] um [AlroTorTheme]
         */
        const val THEME = "AUDIO_PUB_THEME"

        /**
         * Provider em um [Bundle] o [BottomNavigationView], um resource id
         */
        const val BOTTOM_NAVIGATION_VIEW = "BOTTOM_NAVIGATION_VIEW"

        /**
         * Provider em um [Bundle] o estado minimizado da View
         */
        const val IS_CREATE_PLAYER_MINIMIZED = "IS_CREATE_PLAYER_MINIMIZED"
    }
}
