/*
 * Shows an audio player inside a fragment. It reads the episode metadata, the theme, a
 * bottom-navigation resource id and a minimized flag from its arguments, builds an
 * AlroTorPlayerView around the inflated layout, and passes each UiState from the view model on to
 * that view. The view model is created only when PlayerManager supplies both a playback control
 * and an analytics dispatcher. onStart registers the playback listener, adds the back callback and
 * starts the foreground player service with the episode details, and onStop removes the listener
 * and the callback. The back callback is enabled only while the player is expanded, and pressing
 * back minimizes the layout.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvoro.audiopubplayer.PlayerManager
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.domain.UiState
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.view.AlroTorPlayerLayout
import com.selvoro.audiopubplayer.presentation.view.player.AlroTorPlayerView
import com.selvoro.audiopubplayer.presentation.viewmodel.AlroTorPlayerViewModel
import com.selvoro.audiopubplayer.presentation.viewmodel.AlroTorPlayerViewModelFactory
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import com.selvoro.audiopubplayer.util.PlayerSharedPreferences

@Keep
class AlroTorPlayerFragment : Fragment() {

    private var viewModel: AlroTorPlayerViewModel? = null

    /**
     * Each argument property is read once, on first access, so arguments must be set before then;
     * a value of another type under the key becomes null.
     */
    private val playerMetadata: AlroTorPlayerMetadata? by lazy {
        arguments?.get(PLAYER_META_DATA) as? AlroTorPlayerMetadata
    }

    private val alroTorTheme: AlroTorTheme? by lazy {
        arguments?.get(THEME) as? AlroTorTheme
    }

    private val bottomNavigationViewResId: Int? by lazy {
        arguments?.get(BOTTOM_NAVIGATION_VIEW) as? Int
    }

    /**
     * If the argument is absent or is not a Boolean, the value is true, so the player starts
     * minimized and the back callback starts disabled.
     */
    private val isCreatePlayerMinimized: Boolean by lazy {
        arguments?.get(IS_CREATE_PLAYER_MINIMIZED) as? Boolean ?: true
    }

    private var alroTorPlayerView: AlroTorPlayerView? = null

    /**
     * The callback starts enabled only when the player is not created minimized. Later,
     * onChangedPlayerViewState keeps it in step. It acts only when the root view is an
     * AlroTorPlayerLayout.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(!isCreatePlayerMinimized) {
            override fun handleOnBackPressed() {
                (view as? AlroTorPlayerLayout)?.transitionToStateMinimized()
            }
        }
    }

    /**
     * AlroTorPlayerView calls this on each change of state; true (minimized) disables the
     * callback, so back presses go on to the other handlers.
     */
    private val onChangedPlayerViewState: (Boolean) -> Unit = { isMinimize ->
        onBackPressedCallback.isEnabled = !isMinimize
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.audiopubplayer_fragment,
        container,
        false
    )

    /**
     * The stored speed and the view model's playing flag are read again on every resume, so the
     * view matches them.
     */
    override fun onResume() {
        Log.i("AlroTorPlayer", "onResume: $this")
        super.onResume()

        updatePlaybackSpeedTextFromView()
        updatePlayPauseState()
    }

    override fun onStart() {
        Log.i("AlroTorPlayer", "onStart: $this")
        super.onStart()
        // onViewCreated runs before onStart, so the view model already exists here unless
        // PlayerManager lacked a dependency. This call is paired with unregisterPlaybackListener
        // in onStop.
        viewModel?.registerPlaybackListener()
        // The callback is added on each start and removed on each stop, so it is registered at
        // most once at a time.
        addOnPressedCallback()

        val context = requireContext()
        val metadata = playerMetadata
        val programTitle = metadata?.programTitle.orEmpty()
        val episodeTitle = metadata?.episodeTitle.orEmpty()
        // With no metadata the service still starts, with empty titles and a duration of 0.
        val durationMillis = metadata?.durationMilliseconds ?: 0L
        val artworkURL = metadata?.artworkURL
        val activity = requireActivity()
        val intent = Intent(context, AlroTorPlayerService::class.java).apply {
            putExtra("podcast_title", programTitle)
            putExtra("episode_title", episodeTitle)
            putExtra("episode_duration", durationMillis)
            // The artwork and activity class extras are left out, not set to null, when they have
            // no value.
            if (artworkURL != null) {
                putExtra("art_album_url", artworkURL)
            }

            val className = activity.intent.component?.className
            if (className != null) {
                putExtra("activity_class_name", className)
            }
        }
        // The service is started on every onStart, including each return to the foreground.
        ContextCompat.startForegroundService(context, intent)
    }

    override fun onStop() {
        Log.i("AlroTorPlayer", "onStop: $this")
        super.onStop()
        viewModel?.unregisterPlaybackListener()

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

        // Without a playback control or analytics dispatcher, viewModel stays null. No player view
        // is built, and every viewModel?. call in this fragment does nothing.
        val playbackControl =
            PlayerManager.playbackControl ?: return

        val analyticsDispatcher =
            PlayerManager.playerAnalyticsDispatcher ?: return

        val factory = AlroTorPlayerViewModelFactory(playbackControl, analyticsDispatcher)
        viewModel = ViewModelProvider(this, factory)[AlroTorPlayerViewModel::class.java]
        viewModel?.viewState?.observe(viewLifecycleOwner, ::onUiStateChanged)

        createAlroTorPlayerView(view)
    }

    /**
     * Only the top padding is set, to the top system window inset. requestApplyInsets makes the
     * listener run for the current insets.
     */
    private fun addViewInsetSpacing(view: View) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        view.requestApplyInsets()
    }

    private fun createAlroTorPlayerView(view: View) {
        // Both metadata and theme are required; if either is missing, the fragment logs an error
        // and destroys the player. When only viewModel is null, no view is built and nothing is
        // logged.
        if (playerMetadata != null && alroTorTheme != null) {
            if (viewModel != null) {
                alroTorPlayerView = with(requireActivity()) {
                    // The lazy values do not change after their first read, so the null checks
                    // above still hold at each !!. A missing start position becomes 0.
                    AlroTorPlayerView(
                        context = this,
                        metadata = playerMetadata!!,
                        fragmentManager = supportFragmentManager,
                        theme = alroTorTheme!!,
                        view = view,
                        bottomNavigationViewResId = bottomNavigationViewResId,
                        showPlayerMinimized = isCreatePlayerMinimized,
                        onChangedPlayerViewState = onChangedPlayerViewState,
                        viewModel = viewModel!!,
                        closePlayerAction = {
                            PlayerManager.destroyPlayer(requireContext())
                        },
                        starAtMilliseconds = playerMetadata?.startAtMilliseconds ?: 0
                    )
                }
            }
        } else {
            Log.e("AlroTorPlayer", "Must be provides:\n AlroTorPlayerMetadata = $playerMetadata \n AlroTorTheme = $alroTorTheme")
            PlayerManager.destroyPlayer(requireContext())
        }
    }

    /**
     * UpdateTimePosition and PlaybackFinished both read the current time from the view model, or
     * 0.0 without one; PlaybackFinished also shows the paused state.
     */
    private fun onUiStateChanged(state: UiState) = when (state) {
        UiState.UpdateTimePosition -> {
            alroTorPlayerView?.updateTimePosition(viewModel?.getCurrentTime() ?: 0.0)
        }
        is UiState.PlayPauseState -> {
            alroTorPlayerView?.updatePlayPause(state.isPlaying)
        }
        is UiState.ProgressVisibility -> {
            // isVisible drives the spinner and the enabled state of the controls.
            setProgressVisibility(state.isVisible)
        }
        UiState.ReadyToPlay -> {
            setReadyState()
        }
        UiState.PlaybackFinished -> {
            alroTorPlayerView?.updateTimePosition(viewModel?.getCurrentTime() ?: 0.0)
            alroTorPlayerView?.updatePlayPause(false)
        }
    }

    /**
     * For example, a stored value of NORMAL selects PlaybackSpeed.NORMAL.
     */
    private fun updatePlaybackSpeedTextFromView() {
        // The stored value must be the name of a PlaybackSpeed constant; it falls back to NORMAL
        // only when the key is absent.
        alroTorPlayerView?.updatePlaybackSpeed(PlayerSharedPreferences.getSelectedPlaybackSpeed(requireContext()))
    }

    /**
     * Loading disables every control, and the other branch restores them. Keep both branches and
     * setReadyState in step.
     */
    private fun setProgressVisibility(isVisible: Boolean) {
        alroTorPlayerView?.let { view ->
            if (isVisible) {
                view.showProgressBar()
                view.disablePlayerControls()
            } else {
                view.hideProgressBar()
                view.enablePlayerControls()
            }
        }
    }

    /**
     * Ready state clears loading, applies the stored speed, enables the controls and shows the
     * current position.
     */
    private fun setReadyState() {
        alroTorPlayerView?.let { view ->
            view.hideProgressBar()
            view.updatePlaybackSpeed(PlayerSharedPreferences.getSelectedPlaybackSpeed(requireContext()))
            view.enablePlayerControls()
            view.updateTimePosition(viewModel?.getCurrentTime() ?: 0.0)
        }
    }

    /**
     * This is called from onResume, so the button shows the view model's state after each resume.
     */
    private fun updatePlayPauseState() {
        // The play/pause state is false when there is no viewModel.
        alroTorPlayerView?.updatePlayPause(viewModel?.isPlaying() ?: false)
    }

    @Keep
    companion object {
        /**
         * Each key below is read by one lazy property above, and a value of the wrong type under a
         * key is treated as absent.
         */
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
