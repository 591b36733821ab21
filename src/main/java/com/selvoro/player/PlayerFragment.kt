/*
 * The fragment reads its launch settings from the arguments bundle, packs them into PlayerParams
 * and hands them to a Koin-injected PlayerViewModel, then shows the player with Compose. Host
 * callbacks come from the parent fragment or, failing that, the hosting context. They are captured
 * in onAttach and cleared in onDetach, and playerSidingListeners throws when read outside that
 * window. The argument readers are lazy, so they run only when the view model is first built, and
 * by then the arguments must already be set, as newInstance does.
 */
package com.selvoro.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.selvoro.player.compose.VideoPlayerContent
import com.selvoro.player.fragment.BasePlayerFragment
import com.selvoro.player.model.PlayerConfiguration
import com.selvoro.player.model.PlayerSidingListeners
import io.meltaria.player.Player
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PlayerFragment : BasePlayerFragment() {

    companion object {
        const val VIDEO_ID = "videoId"
        const val ENVIRONMENT = "environment"
        const val GLOBOID = "globoId"
        const val AD_ACCOUNT_ID = "adAccountId"
        const val AD_UNIT_ID = "adUnitId"
        const val CMS_ID = "cmsId"
        const val PLAYER_GA_METRICS = "playerGAMetrics"
        const val WELREDOR_COHORTS = "welredorCohorts"

        /**
         * The extras become the arguments unchanged, so their keys must be the constants above for
         * the lazy readers to find them.
         */
        fun newInstance(extras: Bundle = bundleOf()): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    private var listeners: PlayerSidingListeners? = null

    /**
     * A missing id falls back to an empty string because PlayerParams needs a non-null videoId.
     */
    private val videoId by lazy { arguments?.getString(VIDEO_ID) ?: "" }
    private val glbId by lazy { arguments?.getString(GLOBOID) }
    /**
     * Bundle.getBoolean gives false for an absent key, so the flag is true only when the host set
     * it explicitly.
     */
    private val isProd by lazy { arguments?.getBoolean(ENVIRONMENT) ?: false }
    private val adAccountId by lazy { arguments?.getString(AD_ACCOUNT_ID) }
    private val adUnitId by lazy { arguments?.getString(AD_UNIT_ID) }
    private val cmsIdValue by lazy { arguments?.getString(CMS_ID) }
    private val playerGAMetrics by lazy {
        // Missing arguments yield null; arguments without the metrics are an error
        arguments?.let { bundle ->
            val metrics = if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 and later the typed overload returns null when the stored value is of
                // another class.
                bundle.getParcelable(PLAYER_GA_METRICS, PlayerConfiguration.GAMetrics::class.java)
            } else {
                // Older releases use the untyped lookup plus a safe cast, so a value of the wrong
                // type also becomes null and fails the check below.
                bundle.getParcelable<Parcelable>(PLAYER_GA_METRICS) as? PlayerConfiguration.GAMetrics
            }
            requireNotNull(metrics) { "Argument $PLAYER_GA_METRICS required" }
        }
    }
    private val welredorCohorts by lazy { arguments?.getString(WELREDOR_COHORTS) }

    /**
     * The factory lambda runs on first access to viewModel, which is when every lazy argument
     * reader fires and when a missing metrics argument throws.
     */
    override val viewModel by viewModel<PlayerViewModel> {
        parametersOf(
            PlayerParams(
                videoId = videoId,
                glbId = glbId,
                isProd = isProd,
                adAccountId = adAccountId,
                adUnitId = adUnitId,
                cmsIdValue = cmsIdValue,
                playerGAMetrics = playerGAMetrics,
                welredorCohorts = welredorCohorts
            )
        )
    }

    override val playerSidingListeners: PlayerSidingListeners
        get() = listeners ?: throw IllegalStateException("Host must implement PlayerSidingListeners")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a nested player reports to it even if the
        // activity also implements the interface.
        listeners = this.parentFragment as? PlayerSidingListeners
            ?: context as? PlayerSidingListeners
                    ?: throw IllegalStateException("Parent must implement PlayerSidingListeners")
    }

    override fun onDetach() {
        // Cleared before super so a detached fragment holds no host reference, and later reads of
        // playerSidingListeners throw.
        listeners = null
        super.onDetach()
    }

    /**
     * Evaluates to null without stopping anything when player is null.
     */
    fun playerStop() = player?.stop()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The composition is disposed only when the view lifecycle is destroyed, not on every
        // detach from the window.
        return ComposeView(requireContext()).apply {
            // Configure the composition strategy
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(Color.Black.copy(alpha = 0.8f)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fullscreen callback goes to initializePlayer rather than the view model.
                    VideoPlayerContent(
                        playerViewModel = viewModel,
                        onFullscreeneClick = {
                            initializePlayer()
                        }
                    )
                }

                // Both calls sit in the composable content, so they run on the first composition
                // and again whenever this root content recomposes.
                viewModel.configurePlayer()
                bindNavigationActions()
            }
        }
    }
}
