/*
 * Stacks the pre-feed headers above the feed in a vertical layout. One ComposeView at index 0
 * shows, one at a time, a team highlight header, a home-team news header or a placeholder
 * select-team header, and a HomeLive view is created on demand below it. Call loadContent only
 * after lifeCycleOwnerDelegate is set: it registers LiveData observers on the injected view model
 * and, when loadHomeLive is true, asks whether HomeLive should show. That answer decides between
 * HomeLive and the headers, and the tooltip MutableState is shared by the view model observer and
 * the placeholder header's buttons.
 */
package com.selvoro.feed

import android.app.Activity
import android.graphics.Point
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.compose.ui.components.HomeTeamNewsHeader
import com.selvoro.compose.ui.components.SelectTeamHeader
import com.selvoro.compose.ui.components.highlightheader.HighlightHeader
import com.selvoro.compose.ui.components.highlightheader.State
import com.selvoro.compose.ui.components.tooltip.AlignPosition
import com.selvoro.compose.ui.components.tooltip.BalloonOverlayShape
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isTomorrow
import com.selvoro.domain.extensions.isYesterday
import com.selvoro.domain.extensions.toDate
import com.selvoro.feed.utils.PreFeedTracking
import com.selvoro.homelive.HomeLive
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * With the default refreshPreFeed of MutableLiveData(false), the refresh observer only ever sees
 * false and requests nothing; shouldShowPersonalization is only forwarded to
 * onChangeTeamButtonClick.
 */
class PreFeedWidget(
    activity: Activity,
    private val loadHomeLive: Boolean = true,
    private val loadHighlightHeader: Boolean = false,
    private val refreshPreFeed: LiveData<Boolean> = MutableLiveData(false),
    internal val shouldShowPersonalization: Boolean
) : LinearLayout(activity, null, 0, 0), KoinComponent {

    /**
     * Resolved lazily through Koin on first use; every observer and click handler below goes
     * through this one instance.
     */
    private val preFeedViewModel: PreFeedViewModel by inject()
    private val preFeedTracking: PreFeedTracking by inject()
    /**
     * Shared by all three headers: each setContent call replaces whatever composition the view
     * held before.
     */
    private val composeView: ComposeView = ComposeView(context)
    /**
     * Once showHighlightHeader has run, this refers to the same object as composeView, so hiding
     * it hides the shared header view.
     */
    private var highlightHeader: ComposeView? = null
    /**
     * Stays null until the first showHomeLive call, so refreshContent and hideHomeLive do nothing
     * before then.
     */
    private var homeLive: HomeLive? = null
    /**
     * Written by the showPersonalizationTooltip observer and set back to false by each tooltip
     * dismissal handler; the tooltip reads it as Compose state.
     */
    private var showEmptyPreferencesTooltip = mutableStateOf(false)

    /**
     * The headers view goes in at index 0 so it stays on top; HomeLive is later inserted at index
     * 1, directly below it.
     */
    init {
        orientation = VERTICAL
        addView(composeView, 0)
    }

    /**
     * The cast holds because the constructor passes an Activity as the context.
     */
    private val activity: Activity
        get() = context as Activity

    /**
     * Read on every access rather than cached, so a changed remote value takes effect at the next
     * showHomeLiveLiveData emission.
     */
    private val isHighlightHeaderEnabled: Boolean
        get() {
            return FirebaseRemoteConfig.getInstance().getBoolean(REMOTE_CONFIG_ENABLE_HIGHLIGHT_HEADER)
        }

    /**
     * A factory rather than a stored owner; loadContent invokes it once to get the owner for all
     * observers.
     */
    var lifeCycleOwnerDelegate: (() -> LifecycleOwner)? = null

    /**
     * Throws IllegalArgumentException when the delegate is null. Observers are registered before
     * the HomeLive request, so the resulting emission is already observed.
     */
    fun loadContent() {
        lifeCycleOwnerDelegate?.let {
            setupObservers(lifecycleOwner = it.invoke())
        } ?: run {
            throw IllegalArgumentException("The lifecyleOwnerBuilder is needed for loading the content.")
        }

        if (loadHomeLive) {
            preFeedViewModel.requestShouldShowHomeLive()
        }
    }

    /**
     * Only affects HomeLive after it has been created by showHomeLive.
     */
    fun refreshContent() {
        homeLive?.refresh()
    }

    private fun setupObservers(lifecycleOwner: LifecycleOwner) {
        // A refresh runs only on a true value and only when this widget loads HomeLive at all.
        refreshPreFeed.observe(lifecycleOwner) { shouldRefresh ->
            if (shouldRefresh && loadHomeLive) {
                preFeedViewModel.requestShouldShowHomeLive()
            }
        }
        preFeedViewModel.showPersonalizationTooltip.observe(lifecycleOwner) { isShown ->
            showEmptyPreferencesTooltip.value = isShown
        }
        // For true, the placeholder header is shown if setupHeaderPlaceHolderTeam returns true,
        // and HomeLive is shown. For false, HomeLive is hidden, then the placeholder header is
        // shown, or highlights are fetched when both loadHighlightHeader and the remote flag are
        // on. Those highlights come back through highlightHeaderLiveData.
        preFeedViewModel.showHomeLiveLiveData.observe(lifecycleOwner) { isShown ->
            if (isShown) {
                if (preFeedViewModel.setupHeaderPlaceHolderTeam()) showPlaceHolderTeamHeader()

                showHomeLive(lifecycleOwner, position = 1)
                hideHighlightHeader()
            } else {
                hideHomeLive()
                // show the placeholder team header instead of loading the highlight header
                if (preFeedViewModel.setupHeaderPlaceHolderTeam()) {
                    showPlaceHolderTeamHeader()
                } else if (loadHighlightHeader && isHighlightHeaderEnabled) {
                    preFeedViewModel.getTeamHighlights(false)
                }
            }
        }

        // An empty teamNews list means the featured-match header is drawn; any news items switch
        // to the news header instead.
        preFeedViewModel.highlightHeaderLiveData.observe(lifecycleOwner) { teamHighlightsNews ->
            if (teamHighlightsNews.teamNews.isEmpty()) {
                showHighlightHeader(teamHighlights = teamHighlightsNews)
            } else {
                showHomeTeamNewsHeader(teamHighlightsNews = teamHighlightsNews)
            }
        }

        // Registering the view model with the lifecycle means it must implement LifecycleObserver
        // and receives the owner's lifecycle events from now on.
        lifecycleOwner.lifecycle.addObserver(preFeedViewModel)
    }

    /**
     * The null check is repeated inside the lock, so only one HomeLive is ever created and added.
     * Height and position apply only at creation; later calls just make it visible again.
     */
    private fun showHomeLive(lifecycleOwner: LifecycleOwner, position: Int = 0) {
        (homeLive ?: synchronized(this) {
            homeLive ?: HomeLive(context).apply {
                setHeight(computeHomeLiveHeight())
                initialize(lifecycleOwner)
                this@PreFeedWidget.addView(this, position)
                this@PreFeedWidget.homeLive = this
            }
        }).visible()
    }

    private fun hideHomeLive() {
        homeLive?.gone()
    }

    /**
     * The SVG crest is preferred over the PNG one and the team colour falls back to white;
     * getOrNull drops a click whose index has no matching news item.
     */
    private fun showHomeTeamNewsHeader(teamHighlightsNews: TeamHighlights) {
        composeView.setContent {
            HomeTeamNewsHeader(
                teamCrestUrl = teamHighlightsNews.team.badgeSvgUrl ?: teamHighlightsNews.team.badgePngUrl,
                teamNews = teamHighlightsNews.teamNews.map { it.title },
                teamColor = teamHighlightsNews.primaryColor?.toColor() ?: Color.White,
                abbreviation = teamHighlightsNews.team.abbreviation,
                onClick = { position ->
                    teamHighlightsNews.teamNews.getOrNull(position)?.let {
                        preFeedViewModel.onHomeTeamHighlightNewsClick(url = it.url)
                    }
                }
            )
            // Sits inside the composable body, so it runs whenever this content composes, not just
            // once per call.
            preFeedViewModel.trackHighlightHeaderScreenView(true)
        }
        composeView.visible()
    }

    private fun showHighlightHeader(teamHighlights: TeamHighlights) {
        composeView.apply {
            setContent {
                val featuredMatch = teamHighlights.team.featuredMatch
                val startDate = featuredMatch?.startDate?.toDate()
                val scoreboard = featuredMatch?.scoreboard
                val penaltyScoreboard = featuredMatch?.penaltyScoreboard
                // A missing scoreboard or featured match shows as 0 to 0.
                val score = scoreboard?.home ?: 0
                val scoreVisit = scoreboard?.away ?: 0
                // Penalties are flagged only when a penalty scoreboard is present; its missing
                // sides also default to 0.
                val hasPenalty = (featuredMatch?.penaltyScoreboard != null)
                val penaltyScore = penaltyScoreboard?.home ?: 0
                val penaltyScoreVisit = penaltyScoreboard?.away ?: 0

                val isToday = startDate?.isToday() ?: false
                val isYesterday = startDate?.isYesterday() ?: false
                val isTomorrow = startDate?.isTomorrow() ?: false

                // Each moment is a plain string comparison, so with no featured match all three
                // flags are false.
                val isNow = featuredMatch?.moment == MATCH_MOMENT_NOW
                val isFuture = featuredMatch?.moment == MATCH_MOMENT_FUTURE
                val isPast = featuredMatch?.moment == MATCH_MOMENT_PAST

                // A missing home team id compares as 0. Example: myTeamId 5, home id 5, PAST 2 to
                // 1 gives myTeamScore 2 and isHomeTeamWinning true; with my team away at 2 to 1,
                // myTeamScore is 1 and isAwayTeamWinning becomes true. The two flags therefore
                // mean my team won or lost.
                val isMyTeamHome = teamHighlights.myTeamId == (featuredMatch?.homeTeam?.id ?: 0)
                val myTeamScore = if (isMyTeamHome) score else scoreVisit
                val myTeamScoreVisit = if (isMyTeamHome) scoreVisit else score
                val isHomeTeamWinning = isPast && myTeamScore > myTeamScoreVisit
                val isAwayTeamWinning = isPast && myTeamScoreVisit > myTeamScore
                val isDraw =isPast && myTeamScore == myTeamScoreVisit

                val homeTeamLogoUrl = featuredMatch?.homeTeam?.badgeSvgUrl ?: featuredMatch?.homeTeam?.badgePngUrl
                val awayTeamLogoUrl = featuredMatch?.awayTeam?.badgeSvgUrl ?: featuredMatch?.awayTeam?.badgePngUrl

                // The winning, losing and tied flags are relative to my team, while homeTeamScore
                // and awayTeamScore keep the raw home and away values.
                val highlightHeaderState = State(
                    isToday = isToday,
                    isYesterday = isYesterday,
                    isTomorrow = isTomorrow,
                    isRunning = isNow,
                    isPreGame = isFuture,
                    isPostGame = isPast,
                    isPostGameWinning = isHomeTeamWinning,
                    isPostGameLosing = isAwayTeamWinning,
                    isPostGameTied = isDraw,
                    colorTeam = teamHighlights.primaryColor?.toColor() ?: Color.White,
                    abbreviation = teamHighlights.team.abbreviation,
                    nickname = teamHighlights.team.nickname,
                    homeTeamName = featuredMatch?.homeTeam?.popularName ?: "",
                    awayTeamName = featuredMatch?.awayTeam?.popularName ?: "",
                    homeTeamShieldUrl = homeTeamLogoUrl,
                    awayTeamShieldUrl = awayTeamLogoUrl,
                    homeTeamScore = score,
                    awayTeamScore = scoreVisit,
                    hasPenalty = hasPenalty,
                    homeTeamPenaltyScore = penaltyScore,
                    awayTeamPenaltyScore = penaltyScoreVisit,
                    matchStartTime = featuredMatch?.startHour,
                    transmissionUrl = featuredMatch?.transmissionUrl
                )
                HighlightHeader(
                    state = highlightHeaderState,
                    onTransmissionClick = {
                        featuredMatch?.transmissionUrl?.let { urlTransmission ->
                            preFeedViewModel.onTransmissionButtonClick(transmissionUrl = urlTransmission)
                        }
                    },
                    onChangeTeamClick = {
                        preFeedViewModel.onChangeTeamButtonClick(shouldShowPersonalization = shouldShowPersonalization)
                    }
                )
            }
            // Remembered so that hideHighlightHeader can later hide this view.
            highlightHeader = this
            // Outside setContent, so this tracking call runs once per showHighlightHeader call.
            preFeedViewModel.trackHighlightHeaderScreenView(false)
        }.visible()
    }

    private fun hideHighlightHeader() {
        highlightHeader?.gone()
    }

    /**
     * When the view model reports a pending tooltip, the placeholder header shows a tooltip. Every
     * dismissal path hides it and marks it as already shown; only the primary button also starts
     * personalization.
     */
    private fun showPlaceHolderTeamHeader() {
        composeView.apply {
            setContent {
                // Runs on each composition of this content; the view model's answer comes back
                // through the showPersonalizationTooltip observer into
                // showEmptyPreferencesTooltip.
                preFeedViewModel.shouldShowEmptyPreferencesTooltip()
                // Keeps the field on the same MutableState instance across recompositions, so the
                // observer writes to the state the tooltip reads.
                showEmptyPreferencesTooltip = remember { showEmptyPreferencesTooltip }

                SelectTeamHeader(
                    onCustomizeTeamClick = {
                        preFeedViewModel.onChangeTeamButtonClick(shouldShowPersonalization = shouldShowPersonalization)
                    },
                    tooltipConfig = GeTooltipConfig(
                        showTooltip = showEmptyPreferencesTooltip,
                        text = "Selecione os times, os campeonatos e os esportes que quer acompanhar e deixe o GE com a sua cara.",
                        balloonPosition = BalloonPosition.BOTTOM,
                        balloonOverlayShape = BalloonOverlayShape.RECT,
                        btnPrimaryLabel = "Personalizar",
                        btnPrimaryClick = {
                            preFeedViewModel.onPersonalizationTooltipBtnClick()
                            preFeedTracking.selectTeamTooltipPrimaryBtnClick()
                            showEmptyPreferencesTooltip.value = false
                            preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                        },
                        btnSecondaryLabel = "Fazer isso depois",
                        btnSecondaryClick = {
                            showEmptyPreferencesTooltip.value = false
                            preFeedTracking.selectTeamTooltipSecondaryBtnClick()
                            preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                        },
                        onOverlayClick = {
                            showEmptyPreferencesTooltip.value = false
                            preFeedTracking.selectTeamTooltipOverlayClick()
                            preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                        },
                        balloonAlignPosition = AlignPosition.ALIGN_BALLOON,
                        arrowPosition = 0.07f,
                        trackingScreenview = {
                            preFeedTracking.selectTeamTooltipViewTracking()
                        }
                    )
                )
            }
        }.visible()
    }

    /**
     * Example: a reported display height of 2000 px gives a HomeLive height of 1700 px.
     */
    private fun computeHomeLiveHeight(): Int {
        return computeHeightByPercentage(SCREEN_PERCENT_HOME_LIVE)
    }

    /**
     * Uses the display size reported for the activity's window manager and truncates the product
     * toward zero with toInt.
     */
    private fun computeHeightByPercentage(percent: Double): Int {
        val display = activity.windowManager.defaultDisplay
        val screenHeightSize = Point()
        display.getSize(screenHeightSize)

        return (screenHeightSize.y * percent).toInt()
    }

    /**
     * The match-moment strings must equal the values in the featured match's moment field exactly
     * for the state flags to be set.
     */
    companion object {
        const val REMOTE_CONFIG_ENABLE_HIGHLIGHT_HEADER = "enable_highlight_header"
        const val SCREEN_PERCENT_HOME_LIVE = 0.85
        const val MATCH_MOMENT_FUTURE = "FUTURE"
        const val MATCH_MOMENT_NOW = "NOW"
        const val MATCH_MOMENT_PAST = "PAST"
    }
}
