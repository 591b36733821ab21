/*
 * Drives a sports schedule screen. It turns schedule responses from ScheduleUseCase into
 * time-grouped event sections for one day, and team-card responses from TeamCardUseCase into a
 * sorted featured list, publishing both through the single uiState flow. Every date change
 * (selectToday, selectDate, refresh, reload) goes through fetchEvents, which records selectedDate
 * before launching so that a late response for an older date is dropped. The last successful day's
 * sections are cached in sections, so toggleSection can rebuild the visible lists without
 * refetching. A separate eventState flow tracks the picked event, and scrollSignal is set to Unit
 * after each successful schedule load until clearScrollSignal puts it back to null.
 */
package com.selvoro.sportcomponents.schedule.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b7.EventResponse
import c7.DateAdapter
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.data.EventSection
import com.selvoro.globoui.components.data.Moment
import com.selvoro.globoui.components.extensions.parseColor
import com.selvoro.globoui.components.organism.ScheduleState
import com.selvoro.sportcomponents.schedule.data.usecase.ScheduleUseCase
import com.selvoro.sportcomponents.schedule.data.usecase.TeamCardUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import z4.ChannelInfo
import z4.Event
import z4.EventSectionData
import z4.EventVideo
import z4.HighlightItem
import z4.Team

class ScheduleViewModel(
    private val scheduleUseCase: ScheduleUseCase,
    private val teamCardUseCase: TeamCardUseCase
) : ViewModel() {

    /**
     * Both loading flags start true, so the schedule and featured spinners show before the first
     * fetch finishes.
     */
    private val _uiState = MutableStateFlow(ScheduleState(isFeaturedLoading = true, isLoading = true))
    val uiState: StateFlow<ScheduleState> = _uiState

    private val _eventState = MutableStateFlow<EventState>(EventState.IdleState)
    val eventState: StateFlow<EventState> = _eventState

    /**
     * StateFlow ignores a value equal to the current one, so the UI must reset this to null
     * through clearScrollSignal before a later Unit counts as a new signal.
     */
    private val _scrollSignal = MutableStateFlow<Unit?>(null)
    val scrollSignal: StateFlow<Unit?> = _scrollSignal

    /**
     * Holds the sections of the last successful fetchEvents with all their events. toggleSection
     * derives the displayed lists from this cache.
     */
    private var sections: Map<EventSection, EventSectionData> = emptyMap()

    /**
     * Holds the date most recently requested, not the one most recently loaded. fetchEvents
     * compares against it to discard stale results, and refresh and reload reuse it.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Folds the responses into a map keyed by an "HH:mm" string. Within a key, events keep the
     * order of the input list, and keys keep the order in which they were first seen.
     */
    private fun mapEventsByTime(eventList: List<EventResponse>) =
        eventList.fold(mutableMapOf<String, List<Event>>()) {
                acc, item ->
            val homeTeamScheduleResponse = item.match?.homeTeam
            val awayTeamScheduleResponse = item.match?.awayTeam

            // A side counts as empty when the team is missing or its isActive is false. A present
            // team whose isActive is null is not empty.
            val homeIsEmpty = homeTeamScheduleResponse?.isActive == false || homeTeamScheduleResponse == null
            val awayIsEmpty = awayTeamScheduleResponse?.isActive == false || awayTeamScheduleResponse == null
            // When neither team is active both flags stay on
            val bothEmpty = homeIsEmpty && awayIsEmpty

            // teamInfo takes precedence over match. If the chosen value is null, Kotlin's toString
            // passes the text "null" to Moment.from.
            val moment = if(item.teamInfo != null) {
                Moment.from(item.teamInfo.momentCode.toString())
            } else {
                Moment.from(item.match?.period.toString())
            }

            // Known status codes map directly. Any other or missing code gives LIVE only when
            // matchStatus exists and period is "NOW", and NO_COVERAGE otherwise. For showTv and
            // showCastingButton: home active and away inactive gives homeIsEmpty false and
            // awayIsEmpty true, so showTv is true and showCastingButton is false. With both teams
            // absent, both flags are true.
            val event = Event(
                id = item.match?.id.toString(),
                subscriptionId = item.match?.id.toString(),
                championshipId = "",
                title = item.title ?: "",
                subtitle = if (item.match != null){
                    item.match.venue?.name ?: ""
                } else {
                    item.teamInfo?.name ?: ""
                },
                status = when (item.match?.matchStatus?.code) {
                    "LIVE" -> StatusEvent.LIVE
                    "PRE_JOGO" -> StatusEvent.PRE_GAME
                    "ENCERRADA" -> StatusEvent.ENDED
                    "PRE_DIA" -> StatusEvent.NONE
                    else ->
                        if (item.match?.matchStatus != null && item.match.period == "NOW") {
                            StatusEvent.LIVE
                        } else {
                            StatusEvent.NO_COVERAGE
                        }
                },
                moment = moment,
                homeTeam = Team(
                    name = homeTeamScheduleResponse?.name ?: "",
                    logo = homeTeamScheduleResponse?.imageUrl,
                ),
                awayTeam = Team(
                    name = awayTeamScheduleResponse?.name ?: "",
                    logo = awayTeamScheduleResponse?.imageUrl,
                ),
                channelName = item.teamInfo?.channelName,
                statusLabel = item.match?.matchStatus?.label,
                homeScore = Pair(
                    item.match?.stats?.homeGoals,
                    item.match?.stats?.awayGoals
                ),
                score = Pair(
                    item.match?.stats?.score?.homeScore,
                    item.match?.stats?.score?.awayScore
                ),
                showTv = bothEmpty || !homeIsEmpty,
                showCastingButton = bothEmpty || !awayIsEmpty,
                videoShowTime = item.match?.matchStatus?.number?.let {
                    // A thumbnail is built only when matchStatus.number is non-null, and that
                    // number becomes both the thumbId and the value formatted into the URL
                    // template.
                    EventVideo(
                        thumbId = it.toString(),
                        thumbUrl = "https://s02.video.cdn.example/x108/%s.jpg".format(it)
                    )
                },
                showLiveButton = !item.match?.highlights.isNullOrEmpty() && item.match?.period != "PAST",
                highlights = item.match?.highlights?.map {
                    // Null title, subtitle or url become empty strings, and a missing highlights
                    // list becomes an empty list.
                    HighlightItem(
                        title = it.title ?: "",
                        subtitle = it.subtitle ?: "",
                        url = it.url ?: ""
                    )
                } ?: emptyList()
            )

            // Takes the first five characters of the time, so "19:30:00" becomes "19:30". A
            // missing time groups the event under "00:00".
            val key = if (item.match != null) {
                item.match.time?.take(5) ?: "00:00"
            } else {
                item.teamInfo?.time?.take(5) ?: "00:00"
            }
            // Appends to an existing slot, so two events keyed "19:30" end up in one list in input
            // order.
            acc[key] = acc[key]?.plus(event) ?: listOf(event)
            acc
        }.toMap()

    /**
     * Loads one day's schedule. The first update chooses which spinner to show, and the coroutine
     * then replaces eventsBySection on success or clears it and sets showError on failure.
     */
    fun fetchEvents(date: LocalDate, isRefresh: Boolean = false) {
        selectedDate = date

        // A normal selection shows the full loading state and hides any previous error while
        // keeping the old sections in state until the result arrives.
        if(!isRefresh) {
            _uiState.update { state ->
                state.copy(
                    isLoading = true,
                    showError = false
                )
            }
        } else {
            // A pull-to-refresh keeps the list on screen. The featured spinner turns on only if
            // the previous attempt had ended in an error.
            _uiState.update {
                it.copy(
                    isFeaturedLoading = it.showError,
                    showError = false
                )
            }
        }

        viewModelScope.launch {
            val result = scheduleUseCase.fetchSchedule(date)
            // Suppose Monday is selected and then Tuesday before Monday's call returns.
            // selectedDate is now Tuesday, so Monday's result is ignored and never overwrites
            // Tuesday's state.
            if (date != selectedDate) return@launch
            // ENDED is visible for today or a past date and starts expanded only for past dates.
            // DEFAULT merges current events followed by upcoming events, is visible for today or a
            // future date, and is always expanded. For yesterday, only ENDED shows, and it is
            // expanded.
            result.onSuccess { schedule ->
                _uiState.update { state ->

                    val ended = EventSection.ENDED to EventSectionData(
                        isVisible = DateAdapter.isToday(date) || date.isBefore(LocalDate.now()),
                        isExpanded = date.isBefore(LocalDate.now()),
                        eventsByTime = mapEventsByTime(schedule.endedEvents ?: emptyList())
                    )
                    val default =EventSection.DEFAULT to EventSectionData(
                        isVisible = DateAdapter.isToday(date) || date.isAfter(LocalDate.now()),
                        isExpanded = true,
                        eventsByTime = mapEventsByTime(
                            (schedule.currentEvents ?: emptyList()) + (schedule.upcomingEvents ?: emptyList())
                        )
                    )

                    // The full sections are cached before the UI copy is built, so a later
                    // toggleSection can restore events that a collapse removed.
                    sections = mapOf(ended, default)

                    // The displayed entries reuse the cached eventsByTime with the same visibility
                    // and expansion rules as the entries above.
                    val finaLEndedSections = EventSection.ENDED to EventSectionData(
                        isVisible = DateAdapter.isToday(date) || date.isBefore(LocalDate.now()),
                        isExpanded = date.isBefore(LocalDate.now()),
                        eventsByTime = sections[EventSection.ENDED]?.eventsByTime ?: emptyMap()
                    )
                    val finalDefaultSection = EventSection.DEFAULT to
                            EventSectionData(
                                isVisible = DateAdapter.isToday(date) || date.isAfter(LocalDate.now()),
                                isExpanded = true,
                                eventsByTime = sections[EventSection.DEFAULT]?.eventsByTime  ?: emptyMap()
                            )

                    // Top-level expansion flags are reset on every load, so a section collapsed by
                    // the user reopens according to the date rules.
                    state.copy(
                        isLoading = false,
                        showError = false,
                        isEndedExpanded = date.isBefore(LocalDate.now()),
                        isDefaultExpanded = true,
                        isRefreshing = false,
                        eventsBySection = mapOf(
                            finaLEndedSections,
                            finalDefaultSection
                        )
                    )
                }
                // This is set after the state update, so a collector reacting to it already sees
                // the new sections.
                _scrollSignal.value = Unit
            }
            // On failure, the displayed sections are emptied while the sections cache keeps its
            // previous content.
            result.onFailure {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        eventsBySection = emptyMap(),
                        showError = true,
                        isRefreshing = false
                    )
                }
            }
        }
    }

    /**
     * Only records the filter; it does not start a fetch.
     */
    fun onFilterSelected(filter: Filter) {
        _uiState.update {
            it.copy(
                selectedFilter = filter
            )
        }
    }

    /**
     * Builds the list of ids to query, fetches a team card for each, and publishes the resulting
     * events sorted by how close they are to now.
     */
    fun fetchFeaturedEvents(
        favoriteTeamId: Int?,
        championshipsIds: List<Int>?,
    ) {

        val teamIds = mutableListOf<Int>()

        if (favoriteTeamId != null) {
            teamIds.add(favoriteTeamId)
        }

        // This fixed id is always queried, placed right after the favorite team if there is one.
        teamIds.add(2318)

        // Only the first three championship ids are considered, and any equal to the favorite is
        // skipped. For example, favorite 10 with [10, 20, 30, 40] gives [10, 2318, 20, 30].
        championshipsIds?.take(3)?.forEach { teamId ->
            if (favoriteTeamId?.let { it != teamId } == true || favoriteTeamId == null) {
                teamIds.add(teamId)
            }
        }

        if (teamIds.isNotEmpty()) {
            val teamCardEvents = mutableListOf<Event>()
            // The featured spinner shows while the cards load and is cleared on both result
            // branches below.
            _uiState.update {
                it.copy(isFeaturedLoading = true)
            }

            viewModelScope.launch {

                // Each async is awaited immediately, so cards are fetched one after another and
                // teamCardEvents is appended in teamIds order.
                teamIds.forEach { teamId ->
                    async {
                        val teamCardResult = teamCardUseCase.fetchTeamCard(teamId)
                        // Only a response carrying a match produces an event; otherwise the team
                        // contributes nothing.
                        teamCardResult.onSuccess { response ->
                            response.match?.let { scheduleResponse ->
                                val time: LocalDateTime? =
                                    if (scheduleResponse.date != null && scheduleResponse.time != null) {
                                        // Date and time are joined with a space and must together
                                        // fit the "yyyy-MM-dd HH:mm:ss" pattern. If either part is
                                        // missing, time stays null.
                                        val dateTimeString =
                                            "${scheduleResponse.date} ${scheduleResponse.time}"
                                        val inputFormatter =
                                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                        LocalDateTime.parse(dateTimeString, inputFormatter)
                                    } else {
                                        null
                                    }

                                // Status is ENDED only for period "PAST" and LIVE for anything
                                // else. championshipId is taken from the venue id, so a missing
                                // venue gives the text "null".
                                teamCardEvents.add(
                                    Event(
                                        id = "",
                                        subscriptionId = scheduleResponse.id.toString(),
                                        championshipId = scheduleResponse.venue?.id.toString(),
                                        title = "",
                                        subtitle = scheduleResponse.venue?.name ?: "",
                                        status = if (scheduleResponse.period == "PAST") {
                                            StatusEvent.ENDED
                                        } else {
                                            StatusEvent.LIVE
                                        },
                                        moment = Moment.from(scheduleResponse.period.toString()),
                                        homeTeam = Team(
                                            name = scheduleResponse.homeTeam?.name ?: "",
                                            logo = scheduleResponse.homeTeam?.imageUrl,
                                        ),
                                        awayTeam = Team(
                                            name = scheduleResponse.awayTeam?.name ?: "",
                                            logo = scheduleResponse.awayTeam?.imageUrl,
                                        ),
                                        highlightColor = response.colorHex?.parseColor(),
                                        time = time,
                                        channel = scheduleResponse.matchStatus?.channel?.let { channelInfo ->
                                            ChannelInfo(
                                                id = channelInfo.id,
                                                name = channelInfo.name,
                                                logo = channelInfo.logo,
                                                url = channelInfo.url
                                            )
                                        },
                                        statusLabel = scheduleResponse.matchStatus?.label,
                                        homeScore = Pair(
                                            scheduleResponse.stats?.homeGoals,
                                            scheduleResponse.stats?.awayGoals
                                        ),
                                        score = Pair(
                                            scheduleResponse.stats?.score?.homeScore,
                                            scheduleResponse.stats?.score?.awayScore
                                        ),
                                        videoShowTime = scheduleResponse.image?.let {
                                            // A thumbnail exists only when the match has an image,
                                            // and the image id fills both thumbId and the URL
                                            // template.
                                            EventVideo(
                                                thumbId = it.id.toString(),
                                                thumbUrl = "https://s02.video.cdn.example/x360/%s.jpg".format(
                                                    it.id
                                                )
                                            )
                                        },
                                        highlights = scheduleResponse.highlights?.map {
                                            HighlightItem(
                                                title = it.title ?: "",
                                                subtitle = it.subtitle ?: "",
                                                url = it.url ?: ""
                                            )
                                        } ?: emptyList(),
                                        title2 = response.title,
                                        shareUrl = response.shareUrl
                                    )
                                )
                            }
                        }
                        // A failed card is only logged. The loop continues with the next id, and
                        // the featured list simply lacks that team.
                        teamCardResult.onFailure { throwable ->
                            Log.e("ScheduleViewModel", "Error fetching team card: $throwable")
                        }
                    }.await()
                }

                // If every card failed or lacked a match, the spinner stops and any previous
                // featuredEvents stay in place.
                if (teamCardEvents.isNotEmpty()) {
                    val now = LocalDateTime.now()
                    // distinctBy keeps the first event per subscriptionId, so when two ids return
                    // the same match, the copy from the earlier id in teamIds wins.
                    val nowEvents = teamCardEvents
                        .distinctBy { it.subscriptionId }
                        .sortedBy {
                            // Past events get negative durations and sort first. With now at
                            // 12:00, an 11:00 event scores -3600000 and a 14:00 event 7200000. An
                            // event without a time is treated as LocalDateTime.MAX and sorts
                            // toward the end.
                            val eventTime = it.time ?: LocalDateTime.MAX
                            // Far-off times overflow the millisecond duration; fall back to a year-based estimate
                            try {
                                Duration.between(now, eventTime).toMillis()
                            } catch (e: ArithmeticException) {
                                (eventTime.year - now.year) * 8640000000L
                            }
                        }

                    _uiState.update {
                        it.copy(
                            isFeaturedLoading = false,
                            featuredEvents = nowEvents
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(isFeaturedLoading = false)
                    }
                }
            }
        } else {
            _uiState.update {
                it.copy(
                    isFeaturedLoading = false,
                    showFeaturedError = true
                )
            }
        }
    }

    /**
     * Sets the TODAY filter, clears any custom date, and loads today.
     */
    fun selectToday() {
        _uiState.update {
            it.copy(
                selectedFilter = Filter.TODAY,
                selectedDate = null,
            )
        }

        val today = LocalDate.now()
        fetchEvents(today)
    }

    /**
     * Yesterday, today and tomorrow map to their quick filters and clear the custom date. Any
     * other date is stored as selectedDate while the previous filter value is left unchanged.
     * Every branch then loads the date.
     */
    fun selectDate(date: LocalDate) {
        if (date.isEqual(LocalDate.now().minusDays(1))) {
            _uiState.update {
                it.copy(
                    selectedFilter = Filter.YESTERDAY,
                    selectedDate = null,
                )
            }
        } else if (DateAdapter.isToday(date)) {
            _uiState.update {
                it.copy(
                    selectedFilter = Filter.TODAY,
                    selectedDate = null,
                )
            }
        } else if (date.isEqual(LocalDate.now().plusDays(1))) {
            _uiState.update {
                it.copy(
                    selectedFilter = Filter.TOMORROW,
                    selectedDate = null,
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    selectedDate = date,
                )
            }
        }

        fetchEvents(date)
    }

    /**
     * isRefreshing is set here and reset by fetchEvents when a result is applied. Without a
     * previous selection, today is refreshed.
     */
    fun refresh() {
        _uiState.update { it.copy(isRefreshing = true) }
        fetchEvents(selectedDate ?: LocalDate.now(), true)
    }

    /**
     * Does nothing until some date has been requested. Unlike refresh, it shows the full loading
     * state.
     */
    fun reload() {
        selectedDate?.let {
            fetchEvents(it)
        }
    }

    /**
     * Rebuilds the displayed sections from the cache. A collapsed section keeps its visibility and
     * expansion data but gets an empty event map, while an expanded one gets its cached events
     * back.
     */
    fun toggleSection(section: EventSection, isExpanded: Boolean) {
        _uiState.update { currentState ->
            val updatedDefault =
                if(section == EventSection.DEFAULT) isExpanded
                else { currentState.isDefaultExpanded }

            val updatedEnded =
                if (section == EventSection.ENDED) isExpanded
                else { currentState.isEndedExpanded }

            // For example, collapsing ENDED makes updatedEnded false, so ENDED shows no events,
            // while DEFAULT keeps its events as long as isDefaultExpanded is true. Before any
            // successful load the cache is empty, so eventsBySection becomes empty.
            val updatedSections = sections.mapValues { (key, sectionData) ->
                sectionData.copy(
                    eventsByTime = if (key == EventSection.DEFAULT && updatedDefault) sectionData.eventsByTime
                    else if (key == EventSection.ENDED && updatedEnded) sectionData.eventsByTime
                    else emptyMap()
                )
            }

            currentState.copy(
                isDefaultExpanded = updatedDefault,
                isEndedExpanded = updatedEnded,
                eventsBySection = updatedSections
            )
        }
    }

    fun clearScrollSignal() {
        _scrollSignal.value = null
    }

    /**
     * Has the same effect as dismissEventState; both return eventState to IdleState.
     */
    fun resetEventState() {
        _eventState.update {
            EventState.IdleState
        }
    }

    /**
     * Replaces any previously selected event, so only one selection is held at a time.
     */
    fun selectEvent(event: Event) {
        _eventState.update {
            EventState.SelectedEventState(event)
        }
    }

    fun dismissEventState() {
        _eventState.update { EventState.IdleState }
    }

    /**
     * Returns true once at least five minutes have passed since the last refresh. With now 600000
     * and lastRefresh 300000, the gap equals the interval and the result is true. A null or zero
     * lastRefresh always gives false.
     */
    fun isRefreshDue(
        now: Long,
        lastRefresh: Long?
    ): Boolean {
        val refreshInterval = TimeUnit.MINUTES.toMillis(5)
        return lastRefresh != null && lastRefresh != 0L && (now - lastRefresh) >= refreshInterval
    }

}
