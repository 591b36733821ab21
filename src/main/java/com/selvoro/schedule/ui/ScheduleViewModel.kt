/*
 * Loads the schedule for a chosen date and the featured matches for the user's teams, and exposes
 * them as one ScheduleEventsState flow plus smaller flows for team ids, the focused highlight, the
 * bottom sheet and a screen-view trigger. fetchEvents turns the use-case result into ENDED and
 * DEFAULT sections grouped by start hour. It keeps the full grouping in allEvents so that section
 * expansion can hide and restore events, and it remembers the date for retry and refresh.
 * fetchFeaturedEvents requests one team card per team id, converts each featured match to
 * ScheduleEventData and orders the results by distance from now. The remaining handlers update
 * filter and date state, forward analytics to ScheduleTracking and open screens through Navigator.
 */
package com.selvoro.schedule.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.data.EventSection
import com.selvoro.globoui.components.data.Moment
import com.selvoro.globoui.components.organism.ScheduleEventsState
import com.selvoro.schedule.data.model.Event
import com.selvoro.schedule.data.usecase.ScheduleUseCase
import com.selvoro.schedule.data.usecase.TeamCardUseCase
import com.selvoro.schedule.extensions.isToday
import com.selvoro.schedule.tracking.ScheduleTracking
import app.team.model.AdsData2
import app.team.model.EventSectionState
import app.team.model.LiveSourceItem
import app.team.model.ScheduleEventData
import app.team.model.TabSelection
import app.team.model.TeamInfo2
import app.team.model.VideoInfo2
import uiutil.ColorUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

private const val TAG = "ScheduleViewModel"

private const val DEFAULT_HOUR = "00:00"

private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

private const val STATUS_LIVE = "LIVE"

private const val STATUS_PRE_GAME = "PRE_JOGO"

private const val STATUS_PRE_DAY = "PRE_DIA"

private const val STATUS_ENDED = "ENCERRADA"

private const val MOMENT_NOW = "NOW"

private const val BRAZILIAN_TEAM_ID = 2318

private const val FEATURED_SECONDARY_TEAM_EVENTS_LIMIT = 3

private const val VIDEO_IMAGE_108_URL = "https://video-images.example/x108/%s.jpg"

private const val VIDEO_IMAGE_360_URL = "https://video-images.example/x360/%s.jpg"

class ScheduleViewModel(
    private val scheduleUseCase: ScheduleUseCase,
    internal val teamCardUseCase: TeamCardUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val scheduleTracking: ScheduleTracking,
    private val navigator: Navigator,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel() {

    /**
     * Set by every fetchEvents call. onRetryButtonClick does nothing while it is null, and
     * onRefresh uses today instead.
     */
    private var lastFilteredDate: LocalDate? = null
    /**
     * Holds the running load so that it can be cancelled when fetchEvents is called again.
     */
    private var fetchEventsJob: Job? = null
    /**
     * Both loading flags start true, so the screen shows loaders until the first event and
     * highlight loads finish.
     */
    private val _uiState = MutableStateFlow(
        ScheduleEventsState(
            isLoadingHighlight = true,
            isLoadingEvents = true
        )
    )
    /**
     * Read-only view of the single screen state; every change below goes through update, which
     * applies each change to the latest value.
     */
    val uiState: StateFlow<ScheduleEventsState> = _uiState

    /**
     * Starts hidden; only onIxleDorClick shows it, and both dismiss and close hide it again.
     */
    private val _ixleDorBottomSheetState = MutableStateFlow<IxleDorBottomSheetState>(
        IxleDorBottomSheetState.Hide
    )
    val ixleDorBottomSheetState: StateFlow<IxleDorBottomSheetState> =
        _ixleDorBottomSheetState

    /**
     * The full section grouping from the last successful fetch. uiState.events can have collapsed
     * sections emptied, and onSectionExpansionChanged rebuilds from this map so that reopening a
     * section restores its events.
     */
    private var allEvents: Map<EventSection, EventSectionState> =
        emptyMap()

    /**
     * Set to Unit after each successful fetch. A StateFlow does not re-emit an equal value, so
     * resetTriggerScreenView must set it back to null before a later success can be observed
     * again.
     */
    private val _triggerScreenView = MutableStateFlow<Unit?>(null)
    val triggerScreenView: StateFlow<Unit?> = _triggerScreenView

    /**
     * Stays null when the user has no favourite team.
     */
    private val _heartTeamId = MutableStateFlow<Int?>(null)
    val heartTeamId: StateFlow<Int?> = _heartTeamId

    /**
     * Stays null rather than becoming an empty list when the user follows no other teams.
     */
    private val _secondaryTeamIds = MutableStateFlow<List<Int>?>(null)
    val secondaryTeamIds: StateFlow<List<Int>?> = _secondaryTeamIds

    /**
     * Null until onFeaturedEventFocused is first called; the fragment derives the hero banner keys
     * from it.
     */
    private val _focusedHighlightEvent = MutableStateFlow<ScheduleEventData?>(null)
    val focusedHighlightEvent: StateFlow<ScheduleEventData?> = _focusedHighlightEvent

    /**
     * Reads personalization synchronously when the view model is created, so the id flows already
     * hold values before the UI first collects them.
     */
    init {
        val favoriteTeam = personalizationUseCase.getFavoriteTeam()
        if (favoriteTeam != null) {
            _heartTeamId.value = favoriteTeam.id.toInt()
        }

        // Secondary teams are the user's TEAM entities that are not marked favourite; their ids
        // are converted to Int in list order.
        val secondaryTeams = personalizationUseCase.getUserEntities()
            .filter { it.type == EntityType.TEAM }
            .filter { !it.isFavorite }

        if (secondaryTeams.isNotEmpty()) {
            _secondaryTeamIds.value = secondaryTeams.map { it.id.toInt() }
        }
    }

    /**
     * Passed straight through from the theme use case.
     */
    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    /**
     * Returns true only when a previous access time is known, is non-zero, and lies at least
     * 300000 ms in the past. For example, timeNow 1000000 with lastTimeUserAccess 700000 gives
     * exactly 300000 and returns true, while lastTimeUserAccess 0 returns false.
     */
    fun autoUpdateAfter5Minutes(
        timeNow: Long,
        lastTimeUserAccess: Long?
    ): Boolean {
        val fiveMinutesInMillis = TimeUnit.MINUTES.toMillis(5)
        return lastTimeUserAccess != null &&
                lastTimeUserAccess != 0L &&
                (timeNow - lastTimeUserAccess) >= fiveMinutesInMillis
    }

    /**
     * Loads one date's events; the date is remembered before anything else, so retry and refresh
     * reuse it even if the load fails.
     */
    fun fetchEvents(date: LocalDate, isRefreshing: Boolean = false) {
        lastFilteredDate = date

        // A normal load shows the events loader and clears the error. A refresh leaves the current
        // events on screen and turns on the highlight loader only if the previous state was an
        // error.
        if (!isRefreshing) {
            _uiState.update { it.copy(isLoadingEvents = true, hasError = false) }
        } else if (isRefreshing) {
            _uiState.update {
                it.copy(isLoadingHighlight = it.hasError, hasError = false)
            }
        }
        // Cancelling before relaunching keeps at most one load coroutine active for this view
        // model.
        fetchEventsJob?.cancel()
        fetchEventsJob = viewModelScope.launch {
            // A Result is returned; the success branch below reads its value only after checking
            // isSuccess, so getOrThrow does not throw there.
            val result = scheduleUseCase(date)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                _uiState.update { current ->
                    val isSameDayOrPastDay = date.isToday() || date.isBefore(LocalDate.now())
                    val isSameDayOrFutureDay = date.isToday() || date.isAfter(LocalDate.now())

                    // Stored before building the UI state so onSectionExpansionChanged can later
                    // rebuild from it. The DEFAULT section joins the now and future lists, and a
                    // null list counts as empty.
                    allEvents = mapOf(
                        EventSection.ENDED to EventSectionState(
                            isVisible = isSameDayOrPastDay,
                            expandedByDefault = date.isBefore(LocalDate.now()),
                            groupedEvents = parseEventsWithHours(data.past ?: emptyList())
                        ),
                        EventSection.DEFAULT to EventSectionState(
                            isVisible = isSameDayOrFutureDay,
                            expandedByDefault = true,
                            groupedEvents = parseEventsWithHours((data.now ?: emptyList()) + (data.future ?: emptyList()))
                        )
                    )
                    // Expansion flags are reset on every successful load: DEFAULT is expanded and
                    // ENDED only for past dates. Both sections are published with their full
                    // groups.
                    current.copy(
                        isLoadingEvents = false,
                        isEndedEventsExpanded = date.isBefore(LocalDate.now()),
                        isDefaultEventsExpanded = true,
                        events = mapOf(
                            EventSection.ENDED to EventSectionState(
                                isVisible = date.isToday() || date.isBefore(LocalDate.now()),
                                expandedByDefault = date.isBefore(LocalDate.now()),
                                groupedEvents = allEvents[EventSection.ENDED]?.groupedEvents
                                    ?: emptyMap()
                            ),
                            EventSection.DEFAULT to EventSectionState(
                                isVisible = date.isToday() || date.isAfter(LocalDate.now()),
                                expandedByDefault = true,
                                groupedEvents = allEvents[EventSection.DEFAULT]?.groupedEvents
                                    ?: emptyMap()
                            )
                        ),
                        hasError = false,
                        isRefreshing = false
                    )
                }

                // Signals a completed load so the UI can report a screen view.
                _triggerScreenView.value = Unit
            } else {
                // On failure the events are cleared and the error flag is raised; lastFilteredDate
                // keeps the failed date so retry requests it again.
                _uiState.update { current ->
                    current.copy(
                        isLoadingEvents = false,
                        events = emptyMap(),
                        hasError = true,
                        isRefreshing = false
                    )
                }
            }
        }
    }

    /**
     * Team ids are requested in this order: the heart team, the fixed id 2318, then the first
     * three secondary ids skipping the heart team. The skip happens after take(3). For example,
     * heart 5 with secondary [5, 7, 8, 9] gives [5, 2318, 7, 8].
     */
    fun fetchFeaturedEvents(heartTeamId: Int?, secondaryTeamIds: List<Int>?) {
        val featuredEventsId = arrayListOf<Int>()
        heartTeamId?.let { featuredEventsId.add(it) }
        featuredEventsId.add(2318)
        secondaryTeamIds?.take(3)?.forEach {
            if (heartTeamId == null || it != heartTeamId) {
                featuredEventsId.add(it)
            }
        }

        if (featuredEventsId.isNotEmpty()) {
            // Each async block below is awaited before the next starts, so team cards are fetched
            // one after another and additions to this plain list never overlap.
            val featuredAcc = arrayListOf<ScheduleEventData>()
            _uiState.update { it.copy(isLoadingHighlight = true) }

            viewModelScope.launch {
                featuredEventsId.forEach { teamId ->
                    async {
                        // A failed card is logged and skipped, and a card without a featured match
                        // adds nothing, so the result can hold fewer matches than there are ids.
                        val result = teamCardUseCase(teamId)
                        result.exceptionOrNull()?.let {
                            Log.e("ScheduleViewModel", "Error fetching team card: $it")
                        }

                        result.onSuccess { card ->
                            card.featuredMatch?.let { featuredMatch ->
                                val date = featuredMatch.startDate
                                val hour = featuredMatch.startHour

                                // The parse pattern needs seconds in the hour, so the start hour
                                // must look like HH:mm:ss. If either part is missing, dateTime is
                                // null and the match sorts last.
                                val dateTime = if (date != null && hour != null) {
                                    LocalDateTime.parse(
                                        "$date $hour",
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    )
                                } else {
                                    null
                                }

                                // Featured entries get an empty id, and a "PAST" moment maps to
                                // ENDED while any other moment, including null, maps to LIVE. A
                                // missing phase makes phaseId the text "null", because toString is
                                // applied to a null id.
                                val match = ScheduleEventData(
                                    id = "",
                                    matchId = featuredMatch.id.toString(),
                                    phaseId = featuredMatch.phase?.id.toString(),
                                    categoryName = "",
                                    competitionName = featuredMatch.phase?.name.orEmpty(),
                                    status = when (featuredMatch.moment) {
                                        "PAST" -> StatusEvent.ENDED
                                        else -> StatusEvent.LIVE
                                    },
                                    moment = Moment.fromValue(featuredMatch.moment.toString()),
                                    firstTeam = TeamInfo2(
                                        name = featuredMatch.firstContestant?.name.orEmpty(),
                                        imageUrl = featuredMatch.firstContestant?.imageUrl
                                    ),
                                    secondTeam = TeamInfo2(
                                        name = featuredMatch.secondContestant?.name.orEmpty(),
                                        imageUrl = featuredMatch.secondContestant?.imageUrl
                                    ),
                                    primaryColor = card.primaryColor?.let { ColorUtils.parseColor(it) },
                                    dateTime = dateTime,
                                    adsData = featuredMatch.transmission?.adsData?.let {
                                        // Ad data is copied only when the transmission carries it;
                                        // the fragment uses it for the hero banner keys and ad
                                        // request, and without it those fields become empty
                                        // strings.
                                        AdsData2(
                                            adAccountId = it.adAccountId,
                                            adCmsId = it.adCmsId,
                                            adCustomData = it.adCustomData,
                                            adUnit = it.adUnit
                                        )
                                    },
                                    transmissionUrl = featuredMatch.transmission?.url,
                                    score = featuredMatch.scoreboard?.home to featuredMatch.scoreboard?.away,
                                    penaltyScore = featuredMatch.scoreboard?.penalty?.home to featuredMatch.scoreboard?.penalty?.away,
                                    featuredVideo =
                                        featuredMatch.featuredVideo?.let { video ->
                                            VideoInfo2(
                                                id = video.id.toString(),
                                                thumbnailUrl = "https://thumbs.example/x360/%s.jpg".format(
                                                    video.id
                                                )
                                            )
                                        },
                                    footerImageBackgroundUrl = card.highlightPlayerPhoto,
                                    badgeUrl = card.badgeUrl,
                                    liveSources = featuredMatch.liveWatchSources?.map {
                                        // Missing name, cta or logo values become empty strings,
                                        // and a match without live sources gets an empty list.
                                        LiveSourceItem(
                                            name = it.name.orEmpty(),
                                            cta = it.cta.orEmpty(),
                                            officialLogoUrl = it.officialLogoUrl.orEmpty()
                                        )
                                    } ?: emptyList()
                                )

                                featuredAcc.add(match)
                            }
                        }
                    }.await()
                }

                // distinctBy keeps the first match seen for each matchId, which folds the same
                // match reached through two teams into one entry. Sorting by signed milliseconds
                // from now puts past matches first. For example, one that started two hours ago
                // gives -7200000 and sorts before one in an hour, which gives 3600000.
                if (featuredAcc.isNotEmpty()) {
                    val now = LocalDateTime.now()
                    val sortedFeatured = featuredAcc.distinctBy { it.matchId }
                        .sortedBy {
                            // A missing dateTime becomes LocalDateTime.MAX; the Duration to it
                            // does not fit in milliseconds, so these entries take the catch
                            // branch, which scales the year difference by a constant and places
                            // them after dated matches.
                            val dateTime = it.dateTime ?: LocalDateTime.MAX
                            try {
                                Duration.between(now, dateTime).toMillis()
                            } catch (e: ArithmeticException) {
                                // Duration overflows a Long for far-away dates
                                (dateTime.year - now.year) * 8640000000L
                            }
                        }

                    // sortedBy is stable, so entries with equal distance keep their fetch order.
                    _uiState.update {
                        it.copy(
                            isLoadingHighlight = false,
                            featuredEvents = sortedFeatured,
                        )
                    }
                } else {
                    // With no matches collected, only the loader is turned off; featuredEvents
                    // keeps whatever it held before.
                    _uiState.update { it.copy(isLoadingHighlight = false) }
                }
            }
        } else {
            _uiState.update { it.copy(isLoadingHighlight = false, showPreferenceEmptyState = true) }
        }
    }

    /**
     * Replaces the focused event outright; the fragment's LaunchedEffect and hero banner react to
     * each new value.
     */
    fun onFeaturedEventFocused(event: ScheduleEventData) {
        _focusedHighlightEvent.update { event }
    }

    /**
     * Sets the expanded flag for the section passed in, keeps the other section's flag, and
     * rebuilds events from allEvents. Collapsed sections keep their visibility settings but get an
     * empty grouping. For example, collapsing ENDED publishes ENDED with no groups, while DEFAULT
     * keeps its groups if it is expanded. Before any successful fetch, allEvents is empty and so
     * are the published events.
     */
    fun onSectionExpansionChanged(
        section: EventSection,
        isExpanded: Boolean
    ) {
        _uiState.update { current ->
            val updatedDefaultExpanded = when (section) {
                EventSection.DEFAULT -> isExpanded
                else -> current.isDefaultEventsExpanded
            }

            val updatedEndedExpanded = when (section) {
                EventSection.ENDED -> isExpanded
                else -> current.isEndedEventsExpanded
            }

            val updatedEvents = allEvents.mapValues { (key, value) ->
                when {
                    key == EventSection.DEFAULT && updatedDefaultExpanded ->
                        value.copy(groupedEvents = value.groupedEvents)

                    key == EventSection.ENDED && updatedEndedExpanded ->
                        value.copy(groupedEvents = value.groupedEvents)

                    else ->
                        value.copy(groupedEvents = emptyMap())
                }
            }

            current.copy(
                isEndedEventsExpanded = updatedEndedExpanded,
                isDefaultEventsExpanded = updatedDefaultExpanded,
                events = updatedEvents
            )
        }
    }

    /**
     * Resets to the TODAY filter, clears the custom date and reloads today's events.
     */
    fun onCloseCustomFilter() {
        _uiState.update { it.copy(filter = Filter.TODAY, customDate = null) }
        val today = LocalDate.now()
        fetchEvents(today)
    }

    /**
     * Yesterday, today and tomorrow map to their named filters and clear customDate. Any other
     * date only sets customDate and leaves the current filter unchanged. Every branch then reloads
     * for the chosen date.
     */
    fun onCustomDateSelected(date: LocalDate) {
        when {
            date.isEqual(LocalDate.now().minusDays(1)) -> {
                _uiState.update { it.copy(filter = Filter.YESTERDAY, customDate = null) }
            }

            date.isToday() -> {
                _uiState.update { it.copy(filter = Filter.TODAY, customDate = null) }
            }

            date.isEqual(LocalDate.now().plusDays(1)) -> {
                _uiState.update { it.copy(filter = Filter.TOMORROW, customDate = null) }
            }

            else -> {
                _uiState.update { it.copy(customDate = date) }
            }
        }

        fetchEvents(date)
    }

    /**
     * Reloads the last requested date, whether or not that request failed.
     */
    fun onRetryButtonClick() {
        lastFilteredDate?.let {
            fetchEvents(it)
        }
    }

    /**
     * Records the click, then opens the preference screen by its class name string.
     */
    fun onEditPreferencesButtonClick() {
        scheduleTracking.trackPreferenceEditButtonClick()
        navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
    }

    /**
     * Opens the video screen with the id and the transparent-background flag in its extras bundle.
     */
    fun onVideoClick(videoId: String) {
        val params = Bundle().apply {
            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
            putString("EXTRA_VIDEO_ID_OR_URL", videoId)
        }
        navigator.navigateTo("com.selvoro.player.VideoContentActivity", params)
    }

    fun onIxleDorClick(event: ScheduleEventData) {
        _ixleDorBottomSheetState.update { IxleDorBottomSheetState.Show(event) }
    }

    fun onIxleDorBottomSheetDismiss() {
        _ixleDorBottomSheetState.update { IxleDorBottomSheetState.Hide }
    }

    fun onIxleDorBottomSheetClose() {
        _ixleDorBottomSheetState.update { IxleDorBottomSheetState.Hide }
    }

    /**
     * Records and stores the filter but starts no fetch; loading for a date goes through
     * fetchEvents.
     */
    fun onFilterSelected(filter: Filter) {
        scheduleTracking.trackFilterClick(filter)
        _uiState.update { it.copy(filter = filter) }
    }

    /**
     * isRefreshing is set here and cleared by fetchEvents when the load ends, on success or
     * failure. Without a previous date, today is refreshed.
     */
    fun onRefresh() {
        _uiState.update { it.copy(isRefreshing = true) }
        val dateToRefresh = lastFilteredDate ?: LocalDate.now()
        fetchEvents(dateToRefresh, true)
    }

    fun onScreenView(area: TabSelection) {
        scheduleTracking.trackView(area)
    }

    fun onHighlightEmptyStateShow() {
        scheduleTracking.trackEmptyStateView()
    }

    fun onHighlightEmptyStatePersonalizeButtonClick() {
        scheduleTracking.trackEmptyStatePersonalizeButtonClick()
        navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
    }

    fun onEventShow(area: TabSelection, position: Int, event: ScheduleEventData) {
        scheduleTracking.trackEventView(
            area = area,
            position = position,
            matchId = event.matchId,
            status = event.status
        )
    }

    /**
     * Tracking gets an empty link when the event has no transmission URL, and navigation happens
     * only when a URL exists.
     */
    fun onEventClick(area: TabSelection, position: Int, event: ScheduleEventData) {
        val url = event.transmissionUrl
        scheduleTracking.trackEventClick(
            area = area,
            position = position,
            matchId = event.matchId,
            link = url.orEmpty(),
            status = event.status
        )

        url?.let { navigator.navigateTo(it) }
    }

    /**
     * Only records analytics; showing the sheet is handled by onIxleDorClick.
     */
    fun onIxleDorShow(sources: List<LiveSourceItem>) {
        scheduleTracking.trackIxleDorBottomSheetView(sources = sources)
    }

    fun onIxleDorShowRequestDismiss(sourcesTotal: Int) {
        scheduleTracking.trackIxleDorBottomSheetRequestDismiss(liveSourcesTotal = sourcesTotal)
    }

    fun onIxleDorShowCloseButtonClick(sourcesTotal: Int) {
        scheduleTracking.trackIxleDorBottomSheetCloseButtonClick(liveSourcesTotal = sourcesTotal)
    }

    /**
     * Must run after each trigger is handled so the next successful fetch emits again.
     */
    fun resetTriggerScreenView() {
        _triggerScreenView.value = null
    }

    /**
     * Groups events by the first five characters of their start hour, so "16:00:00" becomes
     * "16:00", and a missing hour goes under "00:00". When a match is present its hour is used
     * even if null, and the dispute's hour is not consulted. groupBy keeps the order in which
     * hours and events first appear; nothing is sorted.
     */
    private fun parseEventsWithHours(
        events: List<Event>
    ): Map<String, List<ScheduleEventData>> {
        return events
            .groupBy { event ->
                val match = event.match
                val dispute = event.dispute
                if (match != null) {
                    match.startHour?.take(5) ?: "00:00"
                } else {
                    dispute?.startHour?.take(5) ?: "00:00"
                }
            }
            .mapValues { (_, eventsWithHour) ->
                eventsWithHour.map { eventWithHour ->
                    val match = eventWithHour.match
                    val dispute = eventWithHour.dispute

                    // If either contestant is marked winner, only the winner's flag is true; if
                    // neither is, both flags are true. The first value feeds
                    // showFirstTeamAsWinner, so a winning first contestant gives (true, false).
                    val (showAwayTeamAsWinner, showHomeTeamAsWinner) =
                        if (match?.firstContestant?.isWinner == true || match?.secondContestant?.isWinner == true) {
                            val winnerOnFirstContestant = match?.firstContestant?.isWinner == true
                            val winnerOnSecondContestant = match?.secondContestant?.isWinner == true

                            winnerOnFirstContestant to winnerOnSecondContestant
                        } else {
                            true to true
                        }

                    // Both id and matchId come from match?.id.toString(), so a dispute-only event
                    // gets the text "null" for each.
                    ScheduleEventData(
                        id = match?.id.toString(),
                        matchId = match?.id.toString(),
                        phaseId = "",
                        categoryName = eventWithHour.sport ?: "",

                        competitionName = if (match != null) {
                            match.phase?.name ?: ""
                        } else {
                            dispute?.phase ?: ""
                        },
                        status = when (match?.transmission?.broadcastStatus) {
                            "ENCERRADA" -> StatusEvent.ENDED
                            "LIVE" -> StatusEvent.LIVE
                            "PRE_DIA" -> StatusEvent.NONE
                            "PRE_JOGO" -> StatusEvent.PRE_GAME
                            else -> {
                                if (match?.transmission != null &&
                                    match.moment == "NOW"
                                ) {
                                    StatusEvent.LIVE
                                } else {
                                    StatusEvent.NO_COVERAGE
                                }
                            }
                        },
                        moment = if (dispute != null) {
                            Moment.fromValue(dispute.moment.toString())
                        } else {
                            Moment.fromValue(match?.moment.toString())
                        },
                        firstTeam = TeamInfo2(
                            name = match?.firstContestant?.name.orEmpty(),
                            imageUrl = match?.firstContestant?.imageUrl
                        ),
                        secondTeam = TeamInfo2(
                            name = match?.secondContestant?.name.orEmpty(),
                            imageUrl = match?.secondContestant?.imageUrl
                        ),
                        disputeName = dispute?.name,
                        transmissionUrl = match?.transmission?.url,
                        score = match?.scoreboard?.home to match?.scoreboard?.away,
                        penaltyScore = match?.scoreboard?.penalty?.home to match?.scoreboard?.penalty?.away,
                        showFirstTeamAsWinner = showAwayTeamAsWinner,
                        showSecondTeamAsWinner = showHomeTeamAsWinner,
                        featuredVideo = match?.transmission?.featuredVideoId?.let { videoId ->
                            VideoInfo2(
                                id = videoId.toString(),
                                thumbnailUrl = "https://thumbs.example/x108/%s.jpg".format(
                                    videoId
                                )
                            )
                        },
                        showIxleDor = match != null &&
                                !match.liveWatchSources.isNullOrEmpty() &&
                                match.moment != "PAST",
                        liveSources = match?.liveWatchSources
                            ?.map { source ->
                                LiveSourceItem(
                                    name = source.name.orEmpty(),
                                    cta = source.cta.orEmpty(),
                                    officialLogoUrl = source.officialLogoUrl.orEmpty()
                                )
                            } ?: emptyList()
                    )
                }
            }
    }
}
