/*
 * Loads live events, maps them into carousel items, keeps one of them as the hero event, and turns
 * that event's state into show/hide flags the view observes. The two fetches run as coroutines
 * that store their Job in one shared field, so a call is ignored while either fetch is active.
 * Navigation, hero and headline handlers and all tracking read the focus from
 * focusedEventLiveData. Tracking also reads carouselLiveData to compute positions. Visibility and
 * click callbacks from the view lead to navigation and to two kinds of analytics: a tag event and
 * an interaction event built through eventContentMapper.
 */
package com.selvoro.appsplatform.main.homelive

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.appsplatform.main.homelive.analytics.EventContentMapper
import com.selvoro.appsplatform.main.homelive.mappers.LiveEventMapper
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.carousel.CarouselDiffableItem
import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.core.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.properties.EventInteractionsProp
import com.selvoro.core.googletagmanager.properties.InteractionType
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * seeAllGames is the text for the trailing AllGamesPO card, which is appended only when there is
 * more than one event.
 */
class HomeLiveViewModel(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val liveEventsUseCase: LiveEventsUseCase,
    private val homeliveEventMapper: LiveEventMapper,
    private val eventContentMapper: EventContentMapper,
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager,
    private val seeAllGames: String
) : BaseViewModel() {

    // Jobs
    private var fetchCarouselJob: Job? = null

    // LiveData
    @VisibleForTesting
    internal val carouselLiveData = MutableLiveData<List<CarouselDiffableItem>>()
    /**
     * Filled only by fetchLiveEventsRail, with the domain list as returned, and only when that
     * list is non-empty.
     */
    @VisibleForTesting
    internal val liveEventsItems = MutableLiveData<List<LiveEvent>>()
    /**
     * The hero event. onItemClicked sets it synchronously with value, while fetches use postValue,
     * so a read right after a fetch can still return the previous event.
     */
    @VisibleForTesting
    internal val focusedEventLiveData = MutableLiveData<LiveEventPO>()
    @VisibleForTesting
    internal val editorialTextLiveData = MutableLiveData<String>()
    /**
     * Posted false once transmission is FINISHED and true in every other status.
     */
    @VisibleForTesting
    internal val showTagLiveData = MutableLiveData<Boolean>()
    /**
     * True only while the transmission status is LIVE.
     */
    @VisibleForTesting
    internal val showPlayButtonLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showEditorialTextLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showHeadlineLiveData = MutableLiveData<Boolean>()
    /**
     * Set true by checkIfShouldShowScoreboard and false by the editorial-text branch; other cases
     * write nothing, so it keeps its last value.
     */
    @VisibleForTesting
    internal val showScoreboardLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showScoreLiveData = MutableLiveData<Boolean>()
    /**
     * Written only by checkIfShouldShowPenaltyScore, which runs only when the scoreboard is shown.
     */
    @VisibleForTesting
    internal val showPernaltyScoreLiveData = MutableLiveData<Boolean>()
    /**
     * Always posted together with showSeeAllGamesButtonLiveData, with the opposite value.
     */
    @VisibleForTesting
    internal val showCarouselLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showSeeAllGamesButtonLiveData = MutableLiveData<Boolean>()
    @VisibleForTesting
    internal val showPeriodLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever posted false, when a fetch yields an empty list.
     */
    @VisibleForTesting
    internal val showCarouselLiveDataItens = MutableLiveData<Boolean>()

    //Tracking
    private var screenName = "eixo inicio | homelive"
    /**
     * Pending view-tracking jobs keyed by event url. A later view of the same url replaces the
     * stored job, and entries stay in the map after their job finishes.
     */
    private val trackingCardViewDictionary = mutableMapOf<String, Job>()

    /**
     * Runs block once, with the first non-null focused event, and then detaches. observeForever
     * delivers the current value at once if one is set, so an event that is already focused
     * triggers immediately. It must be called on the main thread.
     */
    private fun awaitFocusedEvent(block: (event: LiveEventPO) -> Unit) {
        val observer = object : Observer<LiveEventPO> {
            override fun onChanged(value: LiveEventPO) {
                if (getFocusedEvent() != null) {
                    getFocusedEvent()?.let { block(it) }
                    // Removing itself inside onChanged makes this a one-shot listener, so later
                    // focus changes do not run block again.
                    focusedEventLiveData.removeObserver(this)
                }
            }
        }
        focusedEventLiveData.observeForever(observer)
    }

    @VisibleForTesting
    companion object {
        /**
         * The three moment labels below are what getEventMoment returns for the analytics label.
         */
        private const val EVENT_ACTION_TAG_PRE_MATCH = "pre"
        private const val EVENT_FINISHED = "pos"
        private const val EVENT_ON_GOING = "durante"
        /**
         * Compared with eventTimePeriod of football events to detect the pre-match period.
         */
        private const val STATUS_PRE_MATCH = "PRE_JOGO"
        /**
         * Milliseconds a card must stay visible before trackCardView reports a view.
         */
        const val TRACK_VIEW_TIME = 1000L
    }
    // region Helpers
    private fun checkIfShouldSeeAllGamesButton(list: List<CarouselDiffableItem>) {
        // A single item means one event and no AllGamesPO card, because fetchCarouselItems appends
        // that card only when there are two or more events.
        if (list.size == 1) {
            val lastItem = list.last()
            // With one event and no editorial text, the see-all button replaces the carousel. For
            // example, one event with editorialText "" posts button true and carousel false. A
            // non-LiveEventPO item gives null here and is also treated as blank.
            if ((lastItem as? LiveEventPO)?.editorialText.isNullOrBlank()) {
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
     * Branches are checked in order, so an unfinished football event hides the editorial text even
     * when it has some. Only the last branch publishes the text, and it also hides the scoreboard.
     */
    private fun checkIfShouldShowEditorialText(eventObject: LiveEventPO) {
        when {
            eventObject is FootballLiveEventPO &&
                    eventObject.transmissionStatus != LiveEventPO.STATUS.FINISHED -> {
                showEditorialTextLiveData.postValue(false)
            }
            eventObject.editorialText.isBlank() -> {
                showEditorialTextLiveData.postValue(false)
            }
            else -> {
                editorialTextLiveData.postValue(eventObject.editorialText)
                showEditorialTextLiveData.postValue(true)
                showScoreboardLiveData.postValue(false)
            }
        }
    }

    /**
     * Shown only when the headline title is non-blank and the transmission has FINISHED.
     */
    private fun checkIfShouldShowHeadline(eventObject: LiveEventPO) {
        showHeadlineLiveData.postValue(
            eventObject.headlineTitle.isNullOrBlank().not() &&
                    eventObject.transmissionStatus == LiveEventPO.STATUS.FINISHED
        )
    }

    private fun checkIfShouldShowPenaltyScore(event: FootballLiveEventPO) {
        // Penalties are shown only for an event past pre-match with both penalty scores present.
        // Every other case posts false.
        if (!event.preMatch) {
            showPernaltyScoreLiveData.postValue(
                event.hostPenaltyScore != null && event.guestPenaltyScore != null
            )
        } else {
            showPernaltyScoreLiveData.postValue(false)
        }
    }

    /**
     * Period is shown for football events that are not finished, and never for other events.
     */
    private fun checkIfShouldShowPeriod(eventObject: LiveEventPO) {
        showPeriodLiveData.postValue(
            eventObject is FootballLiveEventPO &&
                    eventObject.transmissionStatus != LiveEventPO.STATUS.FINISHED
        )
    }

    /**
     * Only unfinished football events write anything here. For any other event none of the three
     * score flags is posted, so they keep their last values.
     */
    private fun checkIfShouldShowScoreboard(eventObject: LiveEventPO) {
        if (eventObject is FootballLiveEventPO &&
            eventObject.transmissionStatus != LiveEventPO.STATUS.FINISHED
        ) {
            showScoreboardLiveData.postValue(true)
            checkIfShouldShowPenaltyScore(eventObject)
            // The score is hidden pre-match and shown once the match is under way.
            showScoreLiveData.postValue(!eventObject.preMatch)
        }
    }

    // region Horizon Helpers
    private fun getElementInfo(eventObject: LiveEventPO? = null): EventInteractionsProp.ElementInfo =
        EventInteractionsProp.ElementInfo(
            size = getMaxElementPositionForHorizon(),
            index = eventObject?.let {
                // index stays null when no event is passed, as for the see-all interactions.
                getElementPositionForHorizon(it)
            })

    // endregion

    // region Tracking
    private fun getEventMoment(eventObject: LiveEventPO) = when {
        // Pre-match is detected from eventTimePeriod for football events only. Any other event
        // that is not live falls to EVENT_FINISHED.
        eventObject is FootballLiveEventPO && eventObject.eventTimePeriod == STATUS_PRE_MATCH -> EVENT_ACTION_TAG_PRE_MATCH
        eventObject.isLive -> EVENT_ON_GOING
        else -> EVENT_FINISHED
    }

    /**
     * Every card, hero and click interaction goes through here. followed is true when the
     * contestants list, with empty entries dropped, contains the user's team slug, false when it
     * does not, and null when contestants is null.
     */
    private fun horizonTrackEvent(
        eventObject: LiveEventPO,
        element: EventInteractionsProp.Element,
        type: InteractionType
    ) {
        val event = eventContentMapper.transform(eventObject)
        googleTagManager.trackSportEventInteraction(
            screen = ScreenNameTag.HomeLive(screenName),
            type = type,
            element = element,
            source = EventInteractionsProp.Source.HOME_LIVE,
            content = event,
            position = getElementInfo(eventObject),
            followed = event.contestants?.filter { it.isNotEmpty() }?.contains(getMyTeam()?.slug)
        )
    }

    /**
     * See-all has no event, so content is fixed to Watch and position carries only the size.
     */
    private fun horizonTrackSeeAll(type: InteractionType,) {
        googleTagManager.trackSportEventInteraction(
            screen = ScreenNameTag.HomeLive(screenName),
            type = type,
            element = EventInteractionsProp.Element.HOME_LIVE_SEE_ALL,
            source = EventInteractionsProp.Source.HOME_LIVE,
            content = EventInteractionsProp.Content.Watch,
            position = getElementInfo()
        )
    }

    /**
     * Null or empty urls are dropped without navigating.
     */
    private fun navigateTo(url: String?) {
        if (!url.isNullOrEmpty()) navigator.navigateTo(url)
    }

    /**
     * Does nothing when no event is focused or its url is empty.
     */
    private fun navigateToFocusedEvent() {
        getFocusedEvent()?.url?.let {
            if (it.isNotEmpty()) navigateTo(it)
        }
    }

    private fun trackCardPrint(eventObject: LiveEventPO) {
        horizonTrackEvent(
            eventObject,
            EventInteractionsProp.Element.HOME_LIVE_CARD,
            InteractionType.PRINT
        )
    }

    private fun trackCardView(eventObject: LiveEventPO) {
        // A card counts as viewed only after staying visible for TRACK_VIEW_TIME
        val job = launch(Dispatchers.Default) {
            delay(TRACK_VIEW_TIME)
            horizonTrackEvent(
                eventObject,
                EventInteractionsProp.Element.HOME_LIVE_CARD,
                InteractionType.VIEW
            )
        }
        trackingCardViewDictionary[eventObject.url] = job
    }

    private fun trackEventClick(eventObject: LiveEventPO, element: EventInteractionsProp.Element) {
        // Football events are tagged FUTEBOL and every other event COVERAGE.
        val modality = if (eventObject is FootballLiveEventPO) {
            EventInteractionsProp.Modality.FUTEBOL
        } else {
            EventInteractionsProp.Modality.COVERAGE
        }
        // Headline clicks use LiveClick; hero and card clicks use LiveGoto.
        val tag = if (element == EventInteractionsProp.Element.HOME_LIVE_HEADLINE) {
            EventActionTag.LiveClick()
        } else {
            EventActionTag.LiveGoto()
        }
        googleTagManager.trackAnalyticsEvent(
            screen = ScreenNameTag.HomeLive(screenName),
            category = EventCategoryTag.FeatureLive(),
            action = tag,
            label = EventLabelTag.HomeLiveEvent(element, modality, getEventMoment(eventObject)),
            groupType = CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        // Each click sends two events: the tag event above and an interaction event.
        horizonTrackEvent(eventObject, element, InteractionType.CLICK)
    }

    /**
     * Works like trackEventClick, but always uses LiveSelect as the action.
     */
    private fun trackEventFocus(eventObject: LiveEventPO, element: EventInteractionsProp.Element) {
        val modality = if (eventObject is FootballLiveEventPO) {
            EventInteractionsProp.Modality.FUTEBOL
        } else {
            EventInteractionsProp.Modality.COVERAGE
        }
        googleTagManager.trackAnalyticsEvent(
            screen = ScreenNameTag.HomeLive(screenName),
            category = EventCategoryTag.FeatureLive(),
            action = EventActionTag.LiveSelect(),
            label = EventLabelTag.HomeLiveEvent(element, modality, getEventMoment(eventObject)),
            groupType = CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        horizonTrackEvent(eventObject, element, InteractionType.FOCUS)
    }

    /**
     * A carousel holding exactly one item reports HERO_UNIQUE; otherwise HERO.
     */
    private fun trackHeroClick(eventObject: LiveEventPO) {
        trackEventClick(
            eventObject,
            if (isUniqueEvent()) EventInteractionsProp.Element.HOME_LIVE_HERO_UNIQUE
            else EventInteractionsProp.Element.HOME_LIVE_HERO
        )
    }

    /**
     * Hero focus sends only the interaction event. Card focus also sends a tag event.
     */
    private fun trackHeroFocus(eventObject: LiveEventPO) {
        horizonTrackEvent(
            eventObject,
            EventInteractionsProp.Element.HOME_LIVE_HERO,
            InteractionType.FOCUS
        )
    }

    private fun trackHeroPrint(eventObject: LiveEventPO) {
        horizonTrackEvent(
            eventObject,
            EventInteractionsProp.Element.HOME_LIVE_HERO,
            InteractionType.PRINT
        )
    }

    /**
     * Skipped when no event is focused.
     */
    private fun trackLinkClick() {
        trackEventClick(
            getFocusedEvent() ?: return,
            EventInteractionsProp.Element.HOME_LIVE_HEADLINE
        )
    }

    /**
     * The label tells the two see-all entry points apart: SeeAllClicked comes from the carousel
     * card and LinkClicked from the standalone button.
     */
    private fun trackSeeAllClick(label: EventLabelTag) {
        googleTagManager.trackAnalyticsEvent(
            screen = ScreenNameTag.HomeLive(screenName),
            category = EventCategoryTag.FeatureLive(),
            action = EventActionTag.ScheduleTabClicked(),
            label = label,
            groupType = CustomDimensionsGroupType.HOME_LIVE_CD()
        )
        horizonTrackSeeAll(InteractionType.CLICK)

    }

    /**
     * Rebuilt from the base string each time, so suffixes never pile up. An olympic football event
     * gives "eixo inicio | homelive - olimpiadas - temporeal"; a non-olympic coverage event gives
     * "eixo inicio | homelive - cobertura". Tracking calls read this field, and in onItemClicked
     * the focus events are sent before this update runs.
     */
    private fun updateScreenName(eventObject: LiveEventPO) {
        val newScreenName = StringBuilder("eixo inicio | homelive")
        if (eventObject.isOlimpic) newScreenName.append(" - olimpiadas")
        if (eventObject is FootballLiveEventPO) {
            newScreenName.append(" - temporeal")
        } else {
            newScreenName.append(" - cobertura")
        }
        screenName = newScreenName.toString()
    }
    // endregion

    //region Tracking Helpers
    private fun cancelTrackingCardView(eventObject: LiveEventPO) =
        trackingCardViewDictionary[eventObject.url]?.cancel()
    // endregion

    //region Fetch Data
    private fun verifyListAndShow(list: List<LiveEvent>) {
        // A non-empty list is published. An empty list only hides the items and leaves the
        // previous list in the LiveData.
        if (list.isNotEmpty()) {
            liveEventsItems.postValue(list)
        } else {
            showCarouselLiveDataItens.postValue(false)
        }
    }

    private fun verifyListAndShowOnScreen(list: List<CarouselDiffableItem>) {
        if (list.isNotEmpty()) {
            val eventObjectList = list.filterIsInstance<LiveEventPO>()
            // Keeps the current focus across refreshes by matching id. If the focused event is
            // gone or none was focused, the first item becomes the hero; if that item is not a
            // LiveEventPO, focus is left unchanged.
            val eventObject = eventObjectList.firstOrNull {
                it.id == getFocusedEvent()?.id
            } ?: list.firstOrNull() as? LiveEventPO
            carouselLiveData.postValue(list)
            if (eventObject != null) {
                focusedEventLiveData.postValue(eventObject)
                updateScreenName(eventObject)
            }
            // Uses the fresh list directly, because carouselLiveData.postValue may not have been
            // applied yet.
            checkIfShouldSeeAllGamesButton(list)
        } else {
            showCarouselLiveDataItens.postValue(false)
        }
    }

    fun fetchCarouselItems() {
        // Guards against overlapping loads. fetchLiveEventsRail uses the same job field, so
        // whichever fetch is running blocks both.
        if (fetchCarouselJob?.isActive == true) return
        fetchCarouselJob = launch {
            val result = liveEventsUseCase.getLiveEvents()
            // A failed result changes nothing on screen.
            if (result is SuspendableResult.Success) {
                val events = homeliveEventMapper.transform(result.value).toMutableList()
                // For example, three mapped events become four items with AllGamesPO last. A
                // single event stays alone, so checkIfShouldSeeAllGamesButton can switch to the
                // standalone button.
                if (events.size > 1) {
                    events.add(AllGamesPO(seeAllGames))
                }
                verifyListAndShowOnScreen(events)
            }
            // Cleared when the load completes so the next call can start a new one.
            fetchCarouselJob = null
        }
    }

    fun fetchLiveEventsRail() {
        if (fetchCarouselJob?.isActive == true) return
        fetchCarouselJob = launch {
            val events = liveEventsUseCase.fetchLiveEvents()
            // An empty result posts nothing, so verifyListAndShow's empty branch is not reached
            // from here.
            if (events.isNotEmpty()) {
                verifyListAndShow(events)
            }
            fetchCarouselJob = null
        }
    }
    // endregion

    // region Actions
    fun onHeadlineClicked() {
        // The headline url wins; if it is missing or empty, the focused event's own url is used.
        // The click is tracked whenever an event is focused, even when nothing is navigated.
        val headlineUrl = getFocusedEvent()?.headlineUrl ?: ""
        if (headlineUrl.isNotEmpty()) navigateTo(headlineUrl) else navigateToFocusedEvent()
        trackLinkClick()
    }

    fun onHeroClicked() {
        getFocusedEvent()?.let {
            navigateTo(it.url)
            trackHeroClick(it)
        }
    }

    /**
     * Recomputes every hero flag from the given event. The editorial-text and scoreboard checks
     * both write showScoreboardLiveData, but in disjoint cases.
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
     * A tap on an event that is not focused only moves focus and sends focus tracking. A tap on
     * the focused event opens it. The comparison uses equals.
     */
    fun onItemClicked(item: Any) {
        if (item is LiveEventPO) {
            if (item != getFocusedEvent()) {
                focusedEventLiveData.value = item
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

    fun onHeadlineHidden() {}

    fun onHeadlineVisible() {}

    fun onHeroHidden() {}

    /**
     * The hero can become visible before the first fetch posts an event, so the print waits for
     * focus through awaitFocusedEvent.
     */
    fun onHeroVisible() {
        awaitFocusedEvent {
            trackHeroPrint(it)
        }
    }

    /**
     * Cancelling the pending job drops the view event when the card leaves before TRACK_VIEW_TIME.
     */
    fun onItemHidden(item: Any) {
        if (item is LiveEventPO) {
            cancelTrackingCardView(item)
        }
    }

    /**
     * The print is sent at once; the view is sent only after the delay.
     */
    fun onItemVisible(item: Any) {
        if (item is LiveEventPO) {
            trackCardPrint(item)
            trackCardView(item)
        } else if (item is AllGamesPO) {
            trackSeeAllPrint()
        }
    }

    fun onSeeAllButtonClicked() {
        navigateToSchedule()
        trackSeeAllClick(EventLabelTag.LinkClicked())
    }

    fun onSeeAllButtonHidden() {}

    fun onSeeAllButtonVisible() {
        trackSeeAllPrint()
    }
    //endregion

    // region Get Data
    private fun checkIfShouldShowPlayButton(eventObject: LiveEventPO) =
        showPlayButtonLiveData.postValue(eventObject.transmissionStatus == LiveEventPO.STATUS.LIVE)

    private fun checkIfShouldShowTag(eventObject: LiveEventPO) =
        showTagLiveData.postValue(eventObject.transmissionStatus != LiveEventPO.STATUS.FINISHED)

    private fun getCarouselCards(): List<CarouselDiffableItem>? = carouselLiveData.value

    private fun getCarouselSize(): Int = getCarouselCards()?.size ?: 0

    /**
     * Positions are 1-based. For example, with [A, B, C, AllGames], focusing B gives index 2. An
     * event not found gets indexOf -1, which gives 0. A one-item carousel always gives 1.
     */
    private fun getElementPositionForHorizon(eventObject: LiveEventPO) =
        if (isUniqueEvent()) 1 else getItemPosition(eventObject) + 1

    private fun getFocusedEvent() = focusedEventLiveData.value

    private fun getItemPosition(item: CarouselDiffableItem) = getCarouselCards()?.indexOf(item) ?: -1

    /**
     * Subtracts one for the trailing AllGamesPO card, so [A, B, C, AllGames] gives a size of 3.
     */
    private fun getMaxElementPositionForHorizon(): Int =
        if (isUniqueEvent()) 1 else getCarouselSize() - 1

    private fun getMyTeam() = getMyTeamUseCase.execute()

    /**
     * Also false before the carousel has loaded, because the size is then null.
     */
    private fun isUniqueEvent() = getCarouselCards()?.size == 1

    private fun navigateToSchedule() = navigator.navigateTo(
        route = "/agenda/todos",
        args = Bundle()
    )

    private fun trackCardClick(eventObject: LiveEventPO) {
        trackEventClick(eventObject, EventInteractionsProp.Element.HOME_LIVE_CARD)
    }

    private fun trackCardFocus(eventObject: LiveEventPO) {
        trackEventFocus(eventObject, EventInteractionsProp.Element.HOME_LIVE_CARD)
    }

    private fun trackSeeAllPrint() {
        horizonTrackSeeAll(InteractionType.PRINT)
    }

    /**
     * Read-only views for the UI; each cast only narrows the type.
     */
    fun carouselLv() = carouselLiveData as LiveData<List<CarouselDiffableItem>>
    fun editorialTextLv() = editorialTextLiveData as LiveData<String>
    fun focusedEventLv() = focusedEventLiveData as LiveData<LiveEventPO>
    fun liveEventsLv() = liveEventsItems as LiveData<List<LiveEvent>>
    fun showCarouselLiveDataItens() = showCarouselLiveDataItens as LiveData<Boolean>
    fun showCarouselLv() = showCarouselLiveData as LiveData<Boolean>
    fun showEditorialTextLv() = showEditorialTextLiveData as LiveData<Boolean>
    fun showHeadlineLv() = showHeadlineLiveData as LiveData<Boolean>
    fun showPeriodLv() = showPeriodLiveData as LiveData<Boolean>
    fun showPernaltyScoreLv() = showPernaltyScoreLiveData as LiveData<Boolean>
    fun showPlayButtonLv() = showPlayButtonLiveData as LiveData<Boolean>
    fun showScoreLv() = showScoreLiveData as LiveData<Boolean>
    fun showScoreboardLv() = showScoreboardLiveData as LiveData<Boolean>
    fun showSeeAllGamesButtonLv() = showSeeAllGamesButtonLiveData as LiveData<Boolean>
    fun showTagLiveDataLv() = showTagLiveData as LiveData<Boolean>
    // endregion
}
