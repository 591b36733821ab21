/*
 * Shows a team's home news feed with Compose inside a Fragment, taking a feed URL and team id from
 * its arguments and passing them to a view model from Koin. The composable collects the view
 * model's feed, pills, hard-refresh and theme flows. A Success feed draws HeaderHomeTeams, and
 * every other state draws a skeleton. Header callbacks navigate through the injected Navigator,
 * and a fullscreen toggle switches between a landscape, bars-hidden mode and portrait, telling the
 * host through the nav-bar callback. onResume reruns experiment and survey setup, leaves
 * fullscreen and may reload the feed; onDestroyView resets orientation and system bars.
 */
package com.selvoro.hometeams.presentation

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.getDarkValue
import com.selvoro.hometeams.data.model.PillsInfo
import com.selvoro.hometeams.data.model.TeamInfo
import com.selvoro.hometeams.presentation.view.structure.HomeTeamsSkeleton
import com.selvoro.hometeams.utils.setColor
import com.selvoro.hometeams.utils.setName
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class HomeTeamsFragment : Fragment() {

    companion object {
        private const val ARG_FEED_URL = "feedUrl"
        private const val ARG_TEAM_ID = "teamId"

        /**
         * Feed URL and team id go into the arguments Bundle, so the system keeps them when it
         * recreates the fragment. The callback is only set on a field, so a recreated instance has
         * it as null and the host gets no nav-bar updates.
         */
        fun newInstance(
            feedUrl: String,
            teamId: Int,
            onNavBarStatusChanged: ((Boolean) -> Unit) = { },
        ): HomeTeamsFragment {
            val fragment = HomeTeamsFragment()

            val args = Bundle().apply {
                putString(ARG_FEED_URL, feedUrl)
                putInt(ARG_TEAM_ID, teamId)
            }
            fragment.arguments = args
            fragment.onNavBarStatusChanged = onNavBarStatusChanged

            return fragment
        }
    }


    /**
     * Null unless newInstance set it; every use goes through ?.invoke, so a null callback is
     * skipped.
     */
    private var onNavBarStatusChanged: ((Boolean) -> Unit)? = null
    private val viewModel: EditorialHomeFeedViewModel by viewModel()
    private val navigator: Navigator by inject()
    /**
     * A missing argument or a null arguments Bundle gives an empty string, never null.
     */
    private val feedUrl: String by lazy { arguments?.getString(ARG_FEED_URL).orEmpty() }
    /**
     * A missing key makes getInt return 0, and null arguments fall to 0 through the elvis.
     */
    private val teamId: Int by lazy { arguments?.getInt(ARG_TEAM_ID) ?: 0 }

    /**
     * When true, onResume reloads every time and skips the shouldReloadOnResume check; only this
     * class can set it.
     */
    var enablerUpdateWithoutNoTimer: Boolean = false
        private set

    /**
     * Tells the host true, locks to landscape following the sensor, and lets content draw behind
     * the system bars while hiding them. A swipe shows the bars only briefly.
     */
    private fun enterFullscreenMode() {
        onNavBarStatusChanged?.invoke(true)

        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        this.activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Undoes enterFullscreenMode, but forces portrait instead of going back to the previous
     * orientation.
     */
    private fun exitFullscreenMode() {
        onNavBarStatusChanged?.invoke(false)
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        this.activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)

            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it matches the
        // fragment's view and not the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state by viewModel.state.collectAsState()
            val pillsState by viewModel.pillsState.collectAsState()
            val hardRefreshTick by viewModel.hardRefreshTick.collectAsState()

            val tracking = KoinJavaComponent.getKoin().get<NewHomeTeamsTracking>()
            // Stays "system" until the theme flow emits; getDarkValue turns the theme into the
            // dark flag used by both skeleton and header.
            val theme by viewModel.getAppTheme().collectAsState(initial = "system")
            val darkValue = getDarkValue(theme)

            // Keyed on Unit, so it runs once each time this content enters composition: it loads
            // the feed and then logs the view. onResume may start another load for the same URL
            // and team.
            LaunchedEffect(Unit) {
                viewModel.loadInitialData(feedUrl, teamId)
                tracking.trackViewNewHomeTeams(teamId = teamId, uri = feedUrl)
            }

            // Idle, Empty and Failure all show the same skeleton; this screen has no separate
            // empty or error view.
            when (val current = state) {
                is FeedState.Idle,
                is FeedState.Empty,
                is FeedState.Failure -> {
                    HomeTeamsSkeleton(dark = darkValue)
                }

                is FeedState.Success -> {

                    val showSurveyButton = remember { mutableStateOf(false) }
                    // Copies the survey LiveData into remembered Compose state so the header
                    // recomposes when the button's visibility changes.
                    viewModel.showSurveyButton.observe(viewLifecycleOwner){
                        showSurveyButton.value = it
                    }
                    val teamUrl = current.feed.feedConfig?.teamUrl.orEmpty()
                    // The pills Success data is a pair whose first item is the team; until pills
                    // load, a default TeamInfo is used, so the name, colour and logo fall back to
                    // empty values.
                    val teamInfo: TeamInfo = if (pillsState is PillsInfoState.Success) {
                        (pillsState as PillsInfoState.Success).data.first
                    } else {
                        TeamInfo()
                    }
                    val nameTeam = teamInfo.setName().orEmpty()
                    val colorPill = teamInfo.setColor()
                    // The pair's second item holds the pill list; before pills load the header
                    // gets an empty list.
                    val pillsConfig: List<PillsInfo> = if (pillsState is PillsInfoState.Success) {
                        (pillsState as PillsInfoState.Success).data.second
                    } else {
                        emptyList()
                    }
                    val logoUrl = teamInfo.logoUrl.orEmpty()
                    // agendaUrl is read without a null check here, and the agenda icon shows only
                    // when it is not empty.
                    val isAvailableAgenda = teamInfo.agendaUrl.isNotEmpty()
                    val posts = current.posts
                    val hasNextPage = current.feed.pageInfo.hasNextPage
                    HeaderHomeTeams(
                        posts = posts,
                        hasNextPage = hasNextPage,
                        loadMoreNews = { viewModel.loadMoreNews(feedUrl) },
                        teamName = nameTeam,
                        showAgendaIcon = isAvailableAgenda,
                        clickIconAgenda = {
                            viewModel.conversionHomeTeamsAbExperimentNewHome()
                            navigator.navigateTo(
                                teamInfo.agendaUrl,
                                bundleOf("NAVIGATE_TO_EXTERNAL_BROWSER" to true),
                            )
                            tracking.clickCalendar(teamInfo.agendaUrl, teamUrl)
                        },

                        logoUrl = logoUrl,
                        colorPill = colorPill,
                        pillsConfig = pillsConfig,
                        onClickItem = { uriString ->
                            viewModel.conversionHomeTeamsAbExperimentNewHome()
                            navigator.navigateTo(uriString)
                        },
                        onEnterFullscreenMode = { isFullscreen ->
                            if (isFullscreen) enterFullscreenMode() else exitFullscreenMode()
                        },
                        showSurveyButton = showSurveyButton.value,
                        onSurveyButtonClick = { viewModel.onSurveyButtonClick() },
                        onClickVideo = {
                            viewModel.conversionHomeTeamsAbExperimentNewHome()
                        },
                        teamUrl = teamUrl,
                        onPlayerStateChange = { isPlaying -> viewModel.setPlayerActive(isPlaying) },
                        hardRefreshTick = hardRefreshTick,
                        darkValue = darkValue,
                    )
                }
            }
        }
    }

    /**
     * Hands the nav bar back to the host, releases the orientation lock and shows the system bars,
     * so the activity is not left in landscape fullscreen after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onNavBarStatusChanged?.invoke(false)
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        this.activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)

            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onResume() {
        super.onResume()

        viewModel.impressionHomeTeamsAbExperimentNewHome()
        // The survey is set up with the team id as a string, e.g. 42 becomes "42".
        viewModel.setupSurvey(teamId.toString())
        // Each resume starts in portrait with the bars visible, even if the fragment was paused
        // while in fullscreen.
        exitFullscreenMode()
        if (enablerUpdateWithoutNoTimer) {
            // Launched in the view's lifecycle scope, so the load is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadInitialData(feedUrl, teamId)
            }
        } else {
            // Without the flag, the view model decides whether to reload; when it says no,
            // markVerificationNow runs in place of a load.
            if (viewModel.shouldReloadOnResume()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.loadInitialData(feedUrl, teamId)
                }
            } else {
                viewModel.markVerificationNow()
            }
        }
    }
}
