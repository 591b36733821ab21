/*
 * Hosts a Compose feed inside a vertical LinearLayout and draws a list of home blocks, choosing
 * each block's composable and view model from its section. The caller must set
 * lifeCycleOwnerDelegate first; loadContent then fetches the block list from preFeedViewModel,
 * attaches observers to the supplied lifecycle owner and sets the ComposeView content. While
 * composing, the feed reads homeBlocks, the app theme flow and the shared refreshState.
 * triggerUpdate flips refreshState, and blocks that take it as a reload key reload. Block clicks
 * go to preFeedViewModel tracking, the GE Now listener or web-content activities.
 */
package com.selvoro.appsplatform.main.core

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreBlockRoute
import com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreViewModel
import com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.ui.HeartTeamBlock
import com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel
import com.selvoro.appsplatform.main.newhome.otherteamblock.ui.OtherTeamBlockRoute
import com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel
import com.selvoro.appsplatform.main.newhome.specialblock.tracking.SpecialBlockTracking
import com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockRoute
import com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockViewModel
import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketBlockRoute
import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketViewModel
import com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingBlockRoute
import com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingViewModel
import com.selvoro.core.GeNowListenerCallback
import com.selvoro.core.compose.ui.components.home.GeNowRoute
import com.selvoro.core.compose.ui.components.home.GeNowViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchViewModel
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.domain.entity.HomeBlock
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.navigation.navigator.ActivitiesNavigator
import com.selvoro.core.utils.getDarkValue
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This class manages the communication between the view and the ViewModels.
 *
 * It generates a ComposeView to display the content.
 *
 * @constructor creates an instance of the class.
 */
@SuppressLint("ViewConstructor")
class PreFeedWidget(
    private val activity: Activity,
    listener: GeNowListenerCallback? = null,
    private val feedUrlOrigin: String? = null
) : LinearLayout(
    activity, null, 0, 0
), KoinComponent {

    /**
     * Injected view Model.
     */
    private val preFeedViewModel by inject<PreFeedViewModel>()
    /**
     * Each view model is a lazy Koin delegate, resolved on first access. Because these are fields
     * of the widget, every recomposition of a block reuses the same instance.
     */
    private val geNowViewModel by inject<GeNowViewModel>()
    private val heartTeamBlockViewModel by inject<HeartTeamBlockViewModel>()
    private val heartTeamPreMatchViewModel by inject<HeartTeamPreMatchViewModel>()
    private val heartTeamPostMatchViewModel by inject<HeartTeamPostMatchViewModel>()
    private val trendingViewModel by inject<TrendingViewModel>()
    private val specialBlockViewModel by inject<SpecialBlockViewModel>()
    private val otherTeamBlockViewModel by inject<OtherTeamBlockViewModel>()
    /**
     * Used only by the medal board and schedule click handlers below.
     */
    private val specialBlockTracking by inject<SpecialBlockTracking>()
    private val transferMarketViewModel by inject<TransferMarketViewModel>()
    private val gatoMestreViewModel by inject<GatoMestreViewModel>()

    /**
     * Component blocks which will be rendered
     */
    private var homeBlocks = listOf<HomeBlock>()

    /**
     * Callback for the GE Now schedule button.
     */
    private var onGeNowCallback: GeNowListenerCallback? = listener

    /**
     * View responsible to display the feed of blocks
     */
    private val composeView: ComposeView = ComposeView(context)

    /**
     * Tooltip visibility.
     */
    private var showEmptyPreferencesTooltip = mutableStateOf(false)

    /**
     * This state is observed by the blocks to know when to trigger updates.
     */
    private var refreshState = mutableStateOf(false)

    /**
     * Provider of the LifecycleOwner used when loading the content.
     */
    var lifeCycleOwnerDelegate: (() -> LifecycleOwner)? = null

    /**
     * Sets up the layout holding the compose view.
     */
    init {
        // Index 0 places the compose view first. It is the only child this class adds.
        orientation = VERTICAL
        addView(composeView, 0)
    }

    /**
     * Callback for the schedule button
     */
    internal fun onGeNowScheduleClick() {
        // The field starts as the constructor listener and the call uses a safe call, so this does
        // nothing when no listener was passed.
        onGeNowCallback?.onGeNowGoToScheduleCallback()
    }

    /**
     * Function to handle event click
     * @param eventUrl the url received from the event.
     */
    private fun onEventClick(eventUrl: String) {
        // Both the heart team card and its primary button end here, each after its own tracking
        // call.
        preFeedViewModel.onLiveEventClick(eventUrl)
    }

    /**
     * Function to handle Medal Board click
     */
    private fun onMedalBoardClick() {
        // The view's context is the activity given to the constructor, so the web activity starts
        // from it. Navigation runs before tracking.
        ActivitiesNavigator.startInWebContentActivity(
            MEDAL_BOARD_URL, continueInWebViewListener = null, context = context
        )
        // Tracking runs only after the navigation call has returned normally.
        specialBlockTracking.trackMedalBoardClick()
    }

    /**
     * Function to handle Olympics Schedule
     */
    private fun onOlympicsScheduleClick() {
        ActivitiesNavigator.startInWebContentActivity(
            OLYMPICS_SCHEDULE_URL, continueInWebViewListener = null, context = context
        )
        // Same order as the medal board handler: open the page first, then track the click.
        specialBlockTracking.trackOlympicsScheduleClick()
    }

    /**
     * Function to setup observers.
     */
    private fun setupObservers(lifecycleOwner: LifecycleOwner) {
        // Every emission sets the tooltip state to false, whatever value was emitted. Each
        // loadContent call registers another LiveData observer on the owner.
        preFeedViewModel.showPersonalizationTooltip.observe(lifecycleOwner) {
            showEmptyPreferencesTooltip.value = false
        }
        // preFeedViewModel itself is added as a lifecycle observer, so it receives the owner's
        // lifecycle events from now on.
        lifecycleOwner.lifecycle.addObserver(preFeedViewModel)
    }

    /**
     * Function to create the ComposeView that will render the feed of blocks.
     */
    private fun showHomeBlocks() {
        // setContent replaces any composition set before. It runs once per loadContent call, so
        // calling loadContent again rebuilds the whole feed.
        composeView.setContent {
            // Until the theme flow emits, the "system" initial value is used. getDarkValue turns
            // the mode into the dark flag that picks the background and is passed to every themed
            // block.
            val preferredMode =
                preFeedViewModel.getAppTheme().collectAsState(initial = "system").value
            val isDarkModeEnabled = getDarkValue(preferredMode)
            val background =
                if (isDarkModeEnabled) Dark.backgroundSecondary else Light.backgroundSecondary

            // remember returns the widget's own MutableState. Reading its value below subscribes
            // the composition to it, so triggerUpdate's writes from outside Compose reach these
            // blocks.
            val localRefreshState = remember { refreshState }

            // Keying the effect to the owner means a new owner disposes the old observer before a
            // new one is registered, so no observer outlives its lifecycle.
            val lifeCycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifeCycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Runs on every ON_RESUME. A lifecycle observer added to an owner that is
                        // already resumed is brought up to the current state, so the first
                        // impression fires right after composition.
                        preFeedViewModel.homeFeedLayoutImpression()
                    }
                }
                lifeCycleOwner.lifecycle.addObserver(observer = observer)

                onDispose {
                    lifeCycleOwner.lifecycle.removeObserver(observer = observer)
                }
            }

            // Blocks are drawn in the order of homeBlocks. homeBlocks is a plain field, not
            // Compose state, so it is read only when this lambda composes.
            Column(modifier = Modifier.background(color = background).fillMaxSize()) {
                // The when has no else branch, so a section matching none of the cases adds
                // nothing. GE Now, trending, heart team, special event and gato mestre get the
                // refresh value; secondary teams and transfer market do not.
                homeBlocks.forEach { block ->
                    when (block.section) {
                        EnumBlock.GE_NOW.section -> GeNowRoute(
                            viewModel = geNowViewModel,
                            reloadKey = localRefreshState.value,
                            onGoToScheduleClick = ::onGeNowScheduleClick,
                            isDarkTheme = isDarkModeEnabled
                        )
                        EnumBlock.TRENDING.section -> TrendingBlockRoute(
                            viewModel = trendingViewModel,
                            reloadKey = localRefreshState.value,
                            dark = isDarkModeEnabled
                        )

                        // Every callback first records tracking in preFeedViewModel and then
                        // performs the action. For example, a card click with an event URL is
                        // tracked and then opened through onLiveEventClick.
                        EnumBlock.HEART_TEAM.section -> HeartTeamBlock(
                            viewModel = heartTeamBlockViewModel,
                            heartTeamPreMatchViewModel = heartTeamPreMatchViewModel,
                            heartTeamPostMatchViewModel = heartTeamPostMatchViewModel,
                            shouldReload = localRefreshState.value,
                            onGoToScheduleClick = {
                                preFeedViewModel.trackScheduleClick()
                                onGeNowScheduleClick()
                            },
                            onCardClick = {
                                preFeedViewModel.trackHeartTeamPreMatchCardClick(
                                    it
                                )
                                onEventClick(it)
                            },
                            onPrimaryBtnClick = {
                                preFeedViewModel.trackHeartTeamPreMatchBtnPrimaryClick(
                                    it
                                )
                                onEventClick(it)
                            },
                            onSecondaryBtnClick = { champSlug, homeTeamId, awayTeamId ->
                                preFeedViewModel.trackHeartTeamPreMatchBtnSecondaryClick(
                                    champSlug,
                                    homeTeamId,
                                    awayTeamId
                                )
                                heartTeamPreMatchViewModel.onSecondaryButtonClick()
                            },
                            isDarkModeEnabled = isDarkModeEnabled
                        )

                        // Medal and agenda buttons open the fixed pages in the companion object
                        // and track the click through specialBlockTracking.
                        EnumBlock.SPECIAL_EVENT.section -> SpecialBlockRoute(
                            viewModel = specialBlockViewModel,
                            reloadKey = localRefreshState.value,
                            onMedalsClick = ::onMedalBoardClick,
                            onAgendaClick = ::onOlympicsScheduleClick,
                            isDarkTheme = isDarkModeEnabled
                        )

                        EnumBlock.SECONDARY_TEAMS.section -> {
                            // The login check runs during composition of this branch, using the
                            // widget's context.
                            val isUserLogged = GloboIdManager.isUserLogged(context)
                            // The Secondary Teams block is only displayed for logged-in users.
                            if (isUserLogged) {
                                OtherTeamBlockRoute(
                                    viewModel = otherTeamBlockViewModel,
                                    showHeader = true
                                )
                            }
                        }

                        // This block takes no reload key, so triggerUpdate does not pass a new key
                        // to it.
                        EnumBlock.TRANSFER_MARKET.section -> TransferMarketBlockRoute(
                            viewModel = transferMarketViewModel,
                            isDark = isDarkModeEnabled
                        )

                        // Like the other keyed blocks, a triggerUpdate call gives this route a new
                        // reloadKey.
                        EnumBlock.GATO_MESTRE.section -> GatoMestreBlockRoute(
                            viewModel = gatoMestreViewModel,
                            reloadKey = localRefreshState.value,
                            isDark = isDarkModeEnabled
                        )
                    }
                }
            }
        }
    }

    /**
     * Function to load each block into the feed and display it.
     */
    fun loadContent() {
        // The block list is replaced before the owner check, so a missing delegate throws after
        // homeBlocks has already changed.
        homeBlocks = preFeedViewModel.setupGeBlocks()
        // Precondition: lifeCycleOwnerDelegate must be set before this call, or an
        // IllegalArgumentException is thrown and nothing is observed or shown.
        val lifeCycleOwner =
            lifeCycleOwnerDelegate?.invoke() ?: throw IllegalArgumentException(
                "The lifecyleOwnerBuilder is needed for loading the content."
            )

        // Observers are attached before the content is set, so the view model already observes the
        // owner when the first block composes.
        setupObservers(lifeCycleOwner)
        showHomeBlocks()

        // The origin is assigned after setContent. When it is null, the view model's existing
        // value is left untouched.
        feedUrlOrigin?.let {
            heartTeamBlockViewModel.feedUrlOrigin = it
        }
    }

    /**
     * Function to toggle the refresh state observed by the blocks.
     */
    fun triggerUpdate() {
        // Flips the value instead of counting calls: false becomes true, then false again. Each
        // flip is a changed value, so blocks keyed on it see a new reload key.
        refreshState.value = !refreshState.value
    }

    /**
     * Fixed web pages opened by the special event block's medal and agenda actions.
     */
    companion object {
        private const val MEDAL_BOARD_URL =
            "https://sports.example/paralimpiadas/quadro-de-medalhas-paralimpiadas-paris-2024/"
        private const val OLYMPICS_SCHEDULE_URL =
            "https://sports.example/paralimpiadas/agenda-paralimpica/#/paralimpiadas"
    }
}
