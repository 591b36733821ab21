/*
 * Loads live events, turns them into carousel items and shows them as a carousel plus a hero area
 * for the focused event, with many boolean LiveData flags that the view observes to show or hide
 * hero parts. A fetch maps events to items, adds an all-games card when there is more than one
 * event, and picks a focused event; the view must then call onHeroUpdated with that event, because
 * that is the only place the hero visibility flags are computed. Clicks and visibility callbacks
 * lead to navigation and to analytics through GoogleTagManager, by two paths: trackAnalyticsEvent
 * and trackSportEventInteraction. Analytics reads shared state back from the carousel and focus
 * LiveData, along with screenName, to work out positions and labels.
 */
package com.selvoro.homelive

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.baseviews.carousel.CarouselDiffableItem
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.properties.EventInteractionsProp
import com.selvoro.googletagmanager.properties.InteractionType
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.homelive.analytics.EventContentMapper
import com.selvoro.homelive.mappers.LiveEventMapper
import com.selvoro.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * The seeAllGames string becomes the label of the AllGamesPO card that fetchCarouselItems appends.
 */
@Suppress("TooManyFunctions")
class HomeLiveViewModel(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val liveEventsUseCase: LiveEventsUseCase,
    private val liveEventMapper: LiveEventMapper,
    private val eventContentMapper: EventContentMapper,
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager,
    private val seeAllGames: String
) : BaseViewModel(), KoinComponent {

    /**
     * These backing LiveData are internal so tests can read and set them; the view gets them only
     * as read-only LiveData through the Lv functions below.
     */
    @VisibleForTesting
    internal val carouselLiveData = MutableLiveData<List<CarouselDiffableItem>>()
    @VisibleForTesting
    internal val focusedEventLiveData = MutableLiveData<LiveEventPO>()
    @VisibleForTesting
    internal val editorialTextLiveData = MutableLiveData<String>()
    @VisibleForTesting
    internal val showTagLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showPlayButtonLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showEditorialTextLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showHeadlineLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showScoreboardLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showScoreLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showPernaltyScoreLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showCarouselLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showSeeAllGamesButtonLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showPeriodLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showCarouselLiveDataItens = MutableLiveData<Boolean>()

    /**
     * Reads the LiveData value, so a list posted with postValue shows up here only once the main
     * thread has run the post.
     */
    private val carouselCards: List<CarouselDiffableItem>?
        get() = carouselLiveData.value
    private val focusedEvent: LiveEventPO?
        get() = focusedEventLiveData.value

    /**
     * False when the carousel is null; true only for exactly one item, and that only happens with
     * a single event, since two or more events always gain an AllGamesPO.
     */
    private val isUniqueEvent: Boolean
        get() = carouselCards?.size == 1

    /**
     * Rebuilt by updateScreenName whenever focus changes, and passed as the screen name tag in
     * every tracking call.
     */
    private var screenName = DEFAULT_SCREEN_NAME
    /**
     * Set while a fetch runs so that a second fetchCarouselItems call does nothing until the first
     * one finishes.
     */
    private var fetchCarouselJob: Job? = null

    /**
     * Holds the delayed VIEW tracking job for each card, keyed by event url, so that onItemHidden
     * can cancel it.
     */
    private val trackingCardViewDictionary = mutableMapOf<String, Job>()
    /**
     * Resolved through the use case on each access rather than cached.
     */
    private val myTeam: Team?
        get() = getMyTeamUseCase.execute()

    fun carouselLv(): LiveData<List<CarouselDiffableItem>> = carouselLiveData
    fun focusedEventLv(): LiveData<LiveEventPO> = focusedEventLiveData
    fun editorialTextLv(): LiveData<String> = editorialTextLiveData
    fun showTagLiveDataLv(): LiveData<Boolean> = showTagLiveData
    fun showPlayButtonLv(): LiveData<Boolean> = showPlayButtonLiveData
    fun showEditorialTextLv(): LiveData<Boolean> = showEditorialTextLiveData
    fun showHeadlineLv(): LiveData<Boolean> = showHeadlineLiveData
    fun showScoreboardLv(): LiveData<Boolean> = showScoreboardLiveData
    fun showScoreLv(): LiveData<Boolean> = showScoreLiveData
    fun showPernaltyScoreLv(): LiveData<Boolean> = showPernaltyScoreLiveData
    fun showCarouselLv(): LiveData<Boolean> = showCarouselLiveData
    fun showSeeAllGamesButtonLv(): LiveData<Boolean> = showSeeAllGamesButtonLiveData
    fun showPeriodLv(): LiveData<Boolean> = showPeriodLiveData
    fun showCarouselLiveDataItens(): LiveData<Boolean> = showCarouselLiveDataItens

    /**
     * A failed result is ignored, so the carousel and focus keep their last values. Example: three
     * events map to four items, the last being AllGamesPO; one event gives a single item and no
     * AllGamesPO.
     */
    fun fetchCarouselItems() {
        // Returns at once while an earlier fetch is still active.
        fetchCarouselJob.takeIf { it?.isActive == true }?.let { return }

        fetchCarouselJob = launch {
            val result = liveEventsUseCase.getLiveEvents()
            if (result is SuspendableResult.Success) {
                val items = liveEventMapper.transform(result.value).toMutableList<CarouselDiffableItem>()
                if (items.size > 1) {
                    items += AllGamesPO(seeAllGames)
                }
                verifyListAndShowOnScreen(items)
            }

            // Cleared on both success and failure, so the next call is not blocked.
            fetchCarouselJob = null
        }
    }

    /**
     * An empty list only hides the items and returns, leaving the carousel, focus and screen name
     * as they were.
     */
    private fun verifyListAndShowOnScreen(listItems: List<CarouselDiffableItem>) {
        if (listItems.isEmpty()) {
            showCarouselLiveDataItens.postValue(false)
            return
        }
        showCarouselLiveDataItens.postValue(true)
        // Keeps the current focus if its id is still in the list, otherwise falls back to the
        // first item when it is a LiveEventPO. Example: focus id b with new ids a, b, c keeps b;
        // with a, c it moves to a.
        val newFocusedEvent = listItems.filterIsInstance<LiveEventPO>()
            .firstOrNull { focusedEvent?.id == it.id }
            .run { this ?: listItems.firstOrNull() as? LiveEventPO }
        carouselLiveData.postValue(listItems)
        newFocusedEvent?.let {
            focusedEventLiveData.postValue(it)
            updateScreenName(it)
        }
        checkIfShouldSeeAllGamesButton(listItems)
    }

    /**
     * Single item with blank or missing editorial text: the see-all button shows and the carousel
     * hides. A single item with text, or two or more items, shows the carousel. A lone item that
     * is not a LiveEventPO casts to null, counts as blank and shows the button.
     */
    private fun checkIfShouldSeeAllGamesButton(listItems: List<CarouselDiffableItem>) {
        if (listItems.size == 1) {
            val item = listItems.first() as? LiveEventPO
            if (item?.editorialText.isNullOrBlank()) {
                showSeeAllGamesButtonLiveData.postValue(true)
                showCarouselLiveData.postValue(false)
            } else {
                showSeeAllGamesButtonLiveData.postValue(false)
                showCarouselLiveData.postValue(true)
            }
        } else {
            showSeeAllGamesButtonLiveData.postValue(false)
            showCarouselLiveData.postValue(true)
        }
    }

    /**
     * The first click on an unfocused card moves focus to it; a click on the card that already has
     * focus opens its url. An AllGamesPO click opens the schedule.
     */
    fun onItemClicked(item: Any) {
        if (item is LiveEventPO) {
            if (item != focusedEvent) {
                // setValue rather than postValue, so that focusedEvent returns the new item at
                // once; this requires the main thread.
                focusedEventLiveData.value = item
                // Both focus trackers run before updateScreenName, so they report the screen name
                // of the earlier focus.
                trackCardFocus(item)
                trackHeroFocus(item)
                updateScreenName(item)
            } else {
                navigateTo(item.url)
                trackCardClick(item)
            }
        } else if (item is AllGamesPO) {
            navigateToSchedule()
            trackSeeAllClick(EventLabelTag.SeeAllClicked())
        }
    }

    /**
     * Prefers the headline url and falls back to the focused event url; the click is tracked even
     * when neither url leads anywhere.
     */
    fun onHeadlineClicked() {
        if (!focusedEvent?.headlineUrl.isNullOrEmpty()) {
            navigateTo(focusedEvent?.headlineUrl)
        } else {
            navigateToFocusedEvent()
        }
        trackLinkClick()
    }

    fun onSeeAllButtonClicked() {
        navigateToSchedule()
        trackSeeAllClick(EventLabelTag.LinkClicked())
    }

    /**
     * Does nothing when no event has focus yet.
     */
    fun onHeroClicked() {
        focusedEvent?.let {
            navigateTo(it.url)
            trackHeroClick(it)
        }
    }

    fun onHeadlineVisible() {
        // do nothing
    }

    fun onHeadlineHidden() {
        // do nothing
    }

    /**
     * A print is tracked at once, while a view is tracked only after TRACK_VIEW_TIME and is
     * cancelled if the card is hidden before then.
     */
    fun onItemVisible(item: Any) {
        if (item is LiveEventPO) {
            trackCardPrint(item)
            trackCardView(item)
        } else if (item is AllGamesPO) {
            trackSeeAllPrint()
        }
    }

    fun onItemHidden(item: Any) {
        if (item is LiveEventPO) {
            cancelTrackingCardView(item)
        }
    }

    fun onSeeAllButtonHidden() {
        // do nothing
    }

    fun onSeeAllButtonVisible() {
        trackSeeAllPrint()
    }

    fun onHeroHidden() {
        // do nothing
    }

    /**
     * The hero can become visible before any event has focus, so the print waits for the first
     * focused event.
     */
    fun onHeroVisible() {
        awaitFocusedEvent { trackHeroPrint(it) }
    }

    /**
     * A football event that has not finished never shows editorial text. Otherwise the text shows
     * when it is not blank, and showing it also hides the scoreboard.
     */
    private fun checkIfShouldShowEditorialText(event: LiveEventPO) {
        if (event is FootballLiveEventPO && event.transmissionStatus != LiveEventPO.STATUS.FINISHED) {
            showEditorialTextLiveData.postValue(false)
        } else if (event.editorialText.isNullOrBlank()) {
            showEditorialTextLiveData.postValue(false)
        } else {
            editorialTextLiveData.postValue(event.editorialText)
            showEditorialTextLiveData.postValue(true)
            showScoreboardLiveData.postValue(false)
        }
    }

    /**
     * True only for a finished event with a non-blank headline title.
     */
    private fun checkIfShouldShowHeadline(event: LiveEventPO) {
        showHeadlineLiveData.postValue(
            !event.headlineTitle.isNullOrBlank() && event.transmissionStatus == LiveEventPO.STATUS.FINISHED
        )
    }

    private fun checkIfShouldShowTag(event: LiveEventPO) {
        showTagLiveData.postValue(event.transmissionStatus != LiveEventPO.STATUS.FINISHED)
    }

    /**
     * Only unfinished football events touch these flags; for other events the scoreboard flag
     * keeps its earlier value unless editorial text set it false. The score is hidden before the
     * match starts.
     */
    private fun checkIfShouldShowScoreboard(event: LiveEventPO) {
        if (event is FootballLiveEventPO && event.transmissionStatus != LiveEventPO.STATUS.FINISHED) {
            showScoreboardLiveData.postValue(true)
            checkIfShouldShowPenaltyScore(event)
            showScoreLiveData.postValue(!event.preMatch)
        }
    }

    private fun checkIfShouldShowPlayButton(event: LiveEventPO) {
        showPlayButtonLiveData.postValue(event.transmissionStatus == LiveEventPO.STATUS.LIVE)
    }

    private fun checkIfShouldShowPenaltyScore(event: FootballLiveEventPO) {
        // Penalty scores are shown only when the event is past pre-match and both penalty scores
        // are present.
        return if (!event.preMatch) {
            // Both scores must be present; for example host 4 with guest null posts false.
            showPernaltyScoreLiveData.postValue(event.hostPenaltyScore != null && event.guestPenaltyScore != null)
        } else {
            showPernaltyScoreLiveData.postValue(false)
        }
    }

    private fun checkIfShouldShowPeriod(event: LiveEventPO) {
        showPeriodLiveData.postValue(event is FootballLiveEventPO && event.transmissionStatus != LiveEventPO.STATUS.FINISHED)
    }

    /**
     * The view calls this with the event it is rendering. Editorial text is checked before the
     * scoreboard; the two cases never overlap, since the scoreboard is shown only for unfinished
     * football events.
     */
    fun onHeroUpdated(event: LiveEventPO) {
        checkIfShouldShowTag(event)
        checkIfShouldShowPlayButton(event)
        checkIfShouldShowEditorialText(event)
        checkIfShouldShowHeadline(event)
        checkIfShouldShowScoreboard(event)
        checkIfShouldShowPeriod(event)
    }

    /**
     * Returns -1 when the item is missing or there is no carousel.
     */
    private fun getItemPosition(item: CarouselDiffableItem): Int = carouselCards?.indexOf(item) ?: -1

    private fun getCarouselSize(): Int = carouselCards?.size ?: 0

    private fun trackCardClick(event: LiveEventPO) {
        trackEventClick(event, EventInteractionsProp.Element.HOME_LIVE_CARD)
    }

    private fun trackCardFocus(event: LiveEventPO) {
        trackEventFocus(event, EventInteractionsProp.Element.HOME_LIVE_CARD)
    }

    private fun trackCardPrint(event: LiveEventPO) {
        horizonTrackEvent(event, EventInteractionsProp.Element.HOME_LIVE_CARD, InteractionType.PRINT)
    }

    /**
     * The job runs on Dispatchers.Default, waits 1000 ms and then tracks a VIEW; a card with the
     * same url replaces the map entry.
     */
    private fun trackCardView(event: LiveEventPO) {
        trackingCardViewDictionary[event.url] = launch(Dispatchers.Default) {
            delay(TRACK_VIEW_TIME)
            horizonTrackEvent(event, EventInteractionsProp.Element.HOME_LIVE_CARD, InteractionType.VIEW)
        }
    }

    private fun cancelTrackingCardView(event: LiveEventPO) {
        trackingCardViewDictionary[event.url]?.cancel()
    }

    /**
     * Sends the schedule-tab event to analytics, then a click interaction for the see-all element.
     */
    private fun trackSeeAllClick(labelTag: EventLabelTag) {
        googleTagManager.trackAnalyticsEvent(
            ScreenNameTag.HomeLive(screenName),
            EventCategoryTag.FeatureLive(),
            EventActionTag.ScheduleTabClicked(),
            labelTag,
            CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        horizonTrackSeeAll(InteractionType.CLICK)
    }

    private fun trackSeeAllPrint() {
        horizonTrackSeeAll(InteractionType.PRINT)
    }

    /**
     * A hero click uses the unique-hero element when the carousel holds one event, and the plain
     * hero element otherwise.
     */
    private fun trackHeroClick(event: LiveEventPO) {
        trackEventClick(
            event,
            if (isUniqueEvent) EventInteractionsProp.Element.HOME_LIVE_HERO_UNIQUE
            else EventInteractionsProp.Element.HOME_LIVE_HERO
        )
    }

    private fun trackHeroPrint(event: LiveEventPO) {
        horizonTrackEvent(event, EventInteractionsProp.Element.HOME_LIVE_HERO, InteractionType.PRINT)
    }

    private fun trackHeroFocus(event: LiveEventPO) {
        horizonTrackEvent(event, EventInteractionsProp.Element.HOME_LIVE_HERO, InteractionType.FOCUS)
    }

    private fun trackLinkClick() {
        focusedEvent?.let {
            trackEventClick(it, EventInteractionsProp.Element.HOME_LIVE_HEADLINE)
        }
    }

    /**
     * Football events count as FUTEBOL and all others as COVERAGE; headline clicks use the
     * LiveClick action, while card and hero clicks use LiveGoto.
     */
    private fun trackEventClick(event: LiveEventPO, element: EventInteractionsProp.Element) {
        val modality = (if (event is FootballLiveEventPO) EventInteractionsProp.Modality.FUTEBOL else
            EventInteractionsProp.Modality.COVERAGE)

        val tag = if (element == EventInteractionsProp.Element.HOME_LIVE_HEADLINE) {
            EventActionTag.LiveClick()
        } else {
            EventActionTag.LiveGoto()
        }

        googleTagManager.trackAnalyticsEvent(
            ScreenNameTag.HomeLive(screenName),
            EventCategoryTag.FeatureLive(),
            tag,
            EventLabelTag.HomeLiveEvent(element, modality, getEventMoment(event)),
            CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        horizonTrackEvent(event, element, InteractionType.CLICK)
    }

    /**
     * Same label as a click, but with the LiveSelect action and a FOCUS interaction.
     */
    private fun trackEventFocus(event: LiveEventPO, element: EventInteractionsProp.Element) {
        val modality = (if (event is FootballLiveEventPO) EventInteractionsProp.Modality.FUTEBOL else
            EventInteractionsProp.Modality.COVERAGE)

        googleTagManager.trackAnalyticsEvent(
            ScreenNameTag.HomeLive(screenName),
            EventCategoryTag.FeatureLive(),
            EventActionTag.LiveSelect(),
            EventLabelTag.HomeLiveEvent(
                element,
                modality,
                getEventMoment(event)
            ),
            CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        horizonTrackEvent(event, element, InteractionType.FOCUS)
    }

    /**
     * See-all interactions send no element position, only the maximum position.
     */
    private fun horizonTrackSeeAll(interaction: InteractionType) {
        googleTagManager.trackSportEventInteraction(
            ScreenNameTag.HomeLive(screenName),
            interaction,
            EventInteractionsProp.Element.HOME_LIVE_SEE_ALL,
            EventInteractionsProp.Source.HOME_LIVE,
            EventInteractionsProp.Content.Watch,
            getElementInfo()
        )
    }

    /**
     * The last argument checks whether the contestants, with empty entries dropped, include the
     * user's team slug; it is null when the content has no contestants.
     */
    private fun horizonTrackEvent(
        event: LiveEventPO,
        element: EventInteractionsProp.Element,
        interaction: InteractionType
    ) {
        val content = eventContentMapper.transform(event)
        googleTagManager.trackSportEventInteraction(
            ScreenNameTag.HomeLive(screenName),
            interaction,
            element,
            EventInteractionsProp.Source.HOME_LIVE,
            content,
            getElementInfo(event),
            content.contestants?.filter { it.isNotEmpty() }?.contains(myTeam?.slug)
        )
    }

    /**
     * The position is null when no event is given, as for the see-all element.
     */
    private fun getElementInfo(item: LiveEventPO? = null): EventInteractionsProp.ElementInfo =
        EventInteractionsProp.ElementInfo(getMaxElementPositionForHorizon(), item?.let { getElementPositionForHorizon(it) })

    /**
     * Positions are 1-based. Example: items a, b, c, AllGamesPO with b at index 1 give position 2;
     * a unique event is always 1.
     */
    private fun getElementPositionForHorizon(item: LiveEventPO): Int =
        if (isUniqueEvent) FIRST_POSITION_HORIZON_TRACKING else FIRST_POSITION_HORIZON_TRACKING + getItemPosition(item)

    /**
     * Example: four items, three events plus AllGamesPO, give 3, which is the last event's 1-based
     * position; a unique event gives 1.
     */
    private fun getMaxElementPositionForHorizon(): Int =
        if (isUniqueEvent) FIRST_POSITION_HORIZON_TRACKING else getCarouselSize() - 1

    /**
     * Football in the PRE_JOGO period maps to pre; any other event that is live maps to durante;
     * the rest map to pos.
     */
    private fun getEventMoment(event: LiveEventPO) = when {
        (event as? FootballLiveEventPO)?.eventTimePeriod == STATUS_PRE_MATCH -> EVENT_ACTION_TAG_PRE_MATCH
        event.isLive -> EVENT_ON_GOING
        else -> EVENT_FINISHED
    }

    /**
     * Example: an Olympic football event gives the default name followed by " - olimpiadas" and
     * then " - temporeal"; a non-football event ends with " - cobertura".
     */
    private fun updateScreenName(event: LiveEventPO) {
        screenName = with(StringBuilder(DEFAULT_SCREEN_NAME)) {
            if (event.isOlimpic) {
                append(OLYMPIC_ORIGIN_SCREEN_NAME)
            }
            if (event is FootballLiveEventPO) {
                append(LIVE_GAME_ORIGIN_SCREEN_NAME)
            } else {
                // its a coverage event
                append(COVERAGE_ORIGIN_SCREEN_NAME)
            }
            toString()
        }
    }

    /**
     * observeForever sends the current value at once if one is set, so the block can run right
     * away. Otherwise the observer waits for the first non-null focus, runs the block once and
     * removes itself. Each call registers a new observer.
     */
    private fun awaitFocusedEvent(block: (event: LiveEventPO) -> Unit) {
        val observer = object : Observer<LiveEventPO> {
            override fun onChanged(value: LiveEventPO) {
                focusedEvent?.let {
                    block(it)
                    focusedEventLiveData.removeObserver(this)
                }
            }
        }
        focusedEventLiveData.observeForever(observer)
    }

    /**
     * Null or empty urls are skipped without navigating.
     */
    private fun navigateTo(url: String?) {
        if (!url.isNullOrEmpty()) {
            navigator.navigateTo(url)
        }
    }

    /**
     * Opens the fixed schedule path with an empty Bundle.
     */
    private fun navigateToSchedule() {
        navigator.navigateTo(SCHEDULE_PATH, Bundle())
    }

    private fun navigateToFocusedEvent() {
        focusedEvent?.url?.takeIf { it.isNotEmpty() }?.let(::navigateTo)
    }

    /**
     * The screen name parts are joined by updateScreenName; the moment strings are the labels that
     * getEventMoment returns.
     */
    companion object {
        private const val DEFAULT_SCREEN_NAME = "eixo inicio | homelive"
        private const val OLYMPIC_ORIGIN_SCREEN_NAME = " - olimpiadas"
        private const val LIVE_GAME_ORIGIN_SCREEN_NAME = " - temporeal"
        private const val COVERAGE_ORIGIN_SCREEN_NAME = " - cobertura"

        private const val STATUS_PRE_MATCH = "PRE_JOGO"
        private const val EVENT_FINISHED = "pos"
        private const val EVENT_ON_GOING = "durante"
        private const val EVENT_ACTION_TAG_PRE_MATCH = "pre"

        private const val FIRST_POSITION_HORIZON_TRACKING = 1

        private const val SCHEDULE_PATH = "/agenda/todos"

        /**
         * Public; the milliseconds a card must stay visible before its VIEW is tracked.
         */
        const val TRACK_VIEW_TIME = 1000L
    }
}
