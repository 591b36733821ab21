/*
 * Hosts a video Player fragment and ties it to a view model's flows, keeping controls, system UI,
 * orientation and the player's fullscreen flag in step. Subclasses supply viewModel and
 * playerSidingListeners, call initializePlayer to attach the Player and get its container view,
 * then call bindNavigationActions to start collecting. Configurations from the view model become
 * Options through playerConfig, player errors are passed back to the view model, and error and
 * media-control actions run against the player or the host listeners. onDestroy exits fullscreen
 * if needed, unregisters plugins and destroys the player.
 */
package com.selvoro.player.fragment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvoro.player.R
import com.selvoro.player.fragment.viewmodel.BasePlayerViewModel
import com.selvoro.player.model.PlayerErrorActions
import com.selvoro.player.model.PlayerIOListeners
import com.selvoro.player.model.PlayerInitialize
import com.selvoro.player.model.PlayerMediaControlActions
import com.selvoro.player.model.PlayerSidingListeners
import com.selvoro.player.playerext.hideSystemUI
import com.selvoro.player.playerext.landscapeOrientation
import com.selvoro.player.playerext.portraitOrientation
import com.selvoro.player.playerext.showSystemUI
import com.selvoro.video.player.Player
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
abstract class BasePlayerFragment : Fragment(), PlayerIOListeners {
    abstract val viewModel: BasePlayerViewModel?
    abstract val playerSidingListeners: PlayerSidingListeners
    private var shouldDestroyPlayer: Boolean = false

    /**
     * Never assigned here, so it stays false: fullscreen changes rotate the screen instead of only
     * toggling controls and system UI.
     */
    private var isVerticalPlayer = false

    /**
     * Null until initializePlayer runs; every use is null-safe, so earlier calls do nothing.
     */
    protected var player: Player? = null

    /**
     * The FrameLayout is only a parent for layout params; with attachToRoot false the inflated
     * root is returned. It is inflated once per fragment instance.
     */
    private val playerView: View by lazy {
        val playerContainer = FrameLayout(layoutInflater.context)
        layoutInflater.inflate(
            R.layout.native_compose_player_container,
            playerContainer,
            false
        )
    }

    // region LifecycleOwner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player library is initialized before any Player is created or configured.
        io.meltaria.player.Player.initialize(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and tears down plugins and the player.
        unregisterPlayerPluginsAndDestroy()
    }
    // endregion

    // region PlayerOps methods
    internal fun playerConfig(config: PlayerInitialize) {
        player?.destroy()

        // Video, ads, settings and metrics each write their entries into this one shared map.
        val playerMap = HashMap<String, Any>()
        val contentUrl = config.video.source
        val isGloboContent = config.video.isGloboVideo

        config.video.setOptions(playerMap)

        config.playerAds.setOptions(playerMap)

        config.settings.setOptions(playerMap)

        // Each plugin is unregistered by name before being registered, so applying a configuration
        // again does not register the same name twice.
        config.plugins.forEach {
            Loader.unregisterPlugin(it.name)
            Loader.register(it)
        }

        config.gaMetrics.setOptions(playerMap)

        // The mime type is VIDEO_ID only when isGloboVideo is true; otherwise null is passed.
        val playerOptions = Options(
            contentUrl,
            if (isGloboContent) PlayerMimeType.VIDEO_ID.value else null,
            playerMap
        )

        player?.stop()
        player?.configure(playerOptions)
    }

    /**
     * In PiP, controls are hidden in either orientation. Outside PiP, landscape hides controls and
     * system UI and sets fullscreen. Portrait, or any other orientation value, shows controls and
     * system UI and clears fullscreen.
     */
    private fun adjustFullScreenOrPiPScreen(config: Configuration) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && isPlayerInPIPMode()) {
            viewModel?.hideControls()
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT && isPlayerInPIPMode()) {
            viewModel?.hideControls()
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel?.hideControls()
            requireActivity().hideSystemUI()
            player?.setFullscreen(true)
        } else {
            viewModel?.showControls()
            requireActivity().showSystemUI()
            player?.setFullscreen(false)
        }
    }

    override fun hasFocusChanged(hasFocus: Boolean) {
        // The layout is applied again only when focus is gained; losing focus changes nothing.
        if (hasFocus) {
            adjustFullScreenOrPiPScreen(resources.configuration)
        }
    }

    /**
     * Returns its argument unchanged.
     */
    override fun isPlayerInPIPMode(inPIP: Boolean): Boolean = inPIP

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFullScreenOrPiPScreen(newConfig)
    }

    override fun onFragmentLeaveHint() {
        // Leaving the fragment finishes the whole hosting activity.
        requireActivity().finish()
    }
    // endregion

    // region internal methods
    internal fun bindPlayerEvents() {
        player?.apply {
            // Both the exit-player request and the exit-fullscreen event lead to exitFullscreen.
            on(PlayerEvent.REQUEST_EXIT_PLAYER.value, {
                exitFullscreen()
            })
            on(Event.REQUEST_FULLSCREEN.value, {
                enterFullscreen()
            })

            on(Event.EXIT_FULLSCREEN.value, {
                exitFullscreen()
            })

            on(Event.ERROR.value, {
                it?.let {
                    // The event bundle must hold an ErrorInfo under the ERROR key, or parcelable
                    // throws.
                    val event = it.parcelable<ErrorInfo>(Event.ERROR.value)
                    viewModel?.setPlayerError(event.clientCode)
                }
            })
        }
    }

    internal fun exitFullscreen() {
        // A vertical player only shows controls and system UI. Otherwise the screen is rotated to
        // portrait, and the orientation change then runs adjustFullScreenOrPiPScreen.
        if (isVerticalPlayer) {
            viewModel?.showControls()
            requireActivity().showSystemUI()
        } else {
            requireActivity().portraitOrientation()
        }
        player?.setFullscreen(false)
    }

    private fun enterFullscreen() {
        if (isVerticalPlayer) {
            viewModel?.hideControls()
            requireActivity().hideSystemUI()
        } else {
            requireActivity().landscapeOrientation()
        }
        player?.setFullscreen(true)
    }

    internal fun setErrorActions(buttonType: PlayerErrorActions) {
        // TryAgain asks the view model to configure the player again. The other actions go to the
        // host's listeners.
        when (buttonType) {
            PlayerErrorActions.Login -> playerSidingListeners.onLoginClick()
            PlayerErrorActions.TryAgain -> viewModel?.configurePlayer()
            PlayerErrorActions.KnowPlans -> playerSidingListeners.onKnowPlansClick()
            PlayerErrorActions.Help -> playerSidingListeners.onHelpClick()
        }
    }

    // endregion

    protected fun initializePlayer(): View {
        // The Player is created and attached only once; later calls return the same view.
        if (player == null) {
            player = Player()
            setUpPlayer()
        }
        return playerView
    }

    private fun setUpPlayer() {
        player?.let {
            // The Player replaces whatever is in R.id.player_container. commit is asynchronous, so
            // the fragment is attached afterwards, not during this call.
            parentFragmentManager.beginTransaction().replace(R.id.player_container, it).commit()
        }
    }

    protected fun bindNavigationActions(): Job = lifecycleScope.launch {
        // The block restarts each time the lifecycle reaches STARTED and is cancelled when it
        // stops. Each restart registers the player event handlers again and resumes every
        // collection.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                bindPlayerEvents()
            }
            launch {
                viewModel?.pConfiguration?.collect {
                    playerConfig(it)
                }
            }
            launch {
                viewModel?.pErrorSidingActions?.collect {
                    setErrorActions(it)
                }
            }
            launch {
                viewModel?.apply {
                    pMediaControlActions.collect {
                        when (it) {
                            PlayerMediaControlActions.Play -> {
                                player?.play()
                            }
                            PlayerMediaControlActions.Pause -> {
                                player?.pause()
                            }
                            PlayerMediaControlActions.Back -> {
                                // Back first leaves fullscreen. Only when not fullscreen is it
                                // passed to the host.
                                if (fullscreen.value == true) {
                                    exitFullscreen()
                                } else {
                                    playerSidingListeners.onBackClick()
                                }
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    protected inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> getParcelable(key) as? T
    } ?: throw IllegalArgumentException("Argument $key required")

    protected fun unregisterPlayerPluginsAndDestroy() {
        viewModel?.apply {
            // Leaving fullscreen first restores controls, system UI or orientation before the
            // player is destroyed.
            if (fullscreen.value == true)  {
                exitFullscreen()
            }
            // Plugins come from the view model's pInitialize, not from the last configuration
            // passed to playerConfig.
            pInitialize.plugins.forEach {
                Loader.unregisterPlugin(it.name)
            }
        }
        player?.stopListening()
        player?.destroy()
    }

    fun updateUserToken(glbID: String) {
        // Hands the token to the view model.
        viewModel?.updateGloboId(glbID)
    }
}
