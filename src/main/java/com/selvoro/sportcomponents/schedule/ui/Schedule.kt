/*
 * Renders the sports schedule screen and connects it to a shared `ScheduleViewModel` fetched from
 * Koin. `ScheduleRoute` collects the view model's UI state, keeps the pull-to-refresh indicator,
 * team selection, screen-view trigger and throttled refreshes in step with it, and hands the
 * result to `Schedule`. `Schedule` holds the selected filter and date. Changing the date fires
 * `onDateSet`, which the route turns into `fetchEvents`. Picking an event's where-to-watch action
 * stores that event in the view model, whose `eventState` then makes `Schedule` show the
 * `IxleDorBottomSheet` until it is dismissed or closed.
 */
package com.selvoro.sportcomponents.schedule.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.molecule.compoundcomponents.IxleDorBottomSheet
import com.selvoro.globoui.components.organism.ScheduleEventsContent
import com.selvoro.globoui.components.organism.ScheduleState
import com.selvoro.sportcomponents.R
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import extensions.toEpochMillis
import kotlinx.coroutines.launch
import model.Event
import model.WhereToWatchItem
import org.koin.java.KoinJavaComponent
import org.threeten.bp.LocalDate
import theme.scheduleBackground

/**
 * Top-level property resolved from Koin on first access of this file's declarations, so `Schedule`
 * and `ScheduleRoute` share one instance instead of getting one per composition.
 */
internal val viewModel: ScheduleViewModel = KoinJavaComponent.getKoin().get()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Schedule(
    uiState: ScheduleState,
    getAdvertising: @Composable (Int) -> Unit,
    getTopBanner: @Composable () -> Unit,
    getBannerOdds: @Composable () -> Unit,
    onHighlightEmptyStateShow: () -> Unit,
    onEventShow: (Event, Int, Int) -> Unit,
    onIxleDorShow: (List<WhereToWatchItem>) -> Unit,
    onFilterSelected: (Filter) -> Unit,
    onCustomDateSelected: (LocalDate) -> Unit,
    onCloseCustomFilter: () -> Unit,
    onDateSet: (LocalDate) -> Unit,
    onEventClick: (Event, Int, Int) -> Unit,
    onHighlightEmptyStatePersonalizeButtonClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    onRetryButtonClick: () -> Unit,
    onEditPreferencesButtonClick: () -> Unit,
    onIxleDorShowCloseButtonClick: (Int) -> Unit,
    onIxleDorShowRequestDismiss: (Int) -> Unit,
    onFeaturedEventFocused: (Event) -> Unit,
    swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing = false),
    onRefresh: () -> Unit,
    showBannerOdds: Boolean = true,
    modifier: Modifier = Modifier
) {
    var selectedFilter by remember { mutableStateOf(Filter.TODAY) }
    // Get the current context
    val context = LocalContext.current
    // Initialize the selected date state
    var selectedDate by remember { mutableStateOf(LocalDate.now()) }
    // Get the current date
    val calendar = LocalDate.now()

    // Create a DatePickerDialog with the current date
    val datePicker = DatePickerDialog(
        context,
        R.style.DatePickerStyle,
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val month = monthOfYear
            val date = LocalDate.parse("$dayOfMonth/$month/$year")
            selectedDate = date
        },
        calendar.year,
        calendar.monthValue - 1,
        calendar.dayOfMonth
    )

    // Set the min and max date to restrict the DatePicker to ±29 days from today
    datePicker.datePicker.minDate = calendar.minusDays(29).toEpochMillis()
    // The Android DatePicker counts months from zero, so `monthValue - 1` sets the opening date
    // and `month + 1` converts back. The bounds cover 59 days centred on today: on 10 March the
    // picker allows 9 February through 8 April.
    datePicker.datePicker.maxDate = calendar.plusDays(29).toEpochMillis()

    //Custom Date DatePicker
    datePicker.setOnDateSetListener { _, year, month, day ->
        onCustomDateSelected(LocalDate.of(year, month + 1, day))
    }

    // `eventState` decides whether the where-to-watch bottom sheet is composed at the end of the
    // column.
    val eventState by viewModel.eventState.collectAsStateWithLifecycle()
    // Skipping the partial state makes the sheet open fully expanded and hide in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Scope bound to this composition, used to run the sheet's suspending `hide()` animation from
    // the `onDone` callback.
    val coroutineScope = rememberCoroutineScope()

    // Runs on first composition with today's date and again on every change of `selectedDate`. The
    // initial event load starts here, since the route's `onDateSet` calls `fetchEvents`.
    LaunchedEffect(key1 = selectedDate) {
        onDateSet(selectedDate)
    }
    
    Column(
        modifier = modifier.fillMaxSize().background(color = Color.scheduleBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScheduleEventsContent(
            uiState,
            getAdvertising,
            getTopBanner,
            getBannerOdds,
            onHighlightEmptyStateShow,
            onEventShow,
            { filter ->
                selectedFilter = filter

                if(filter == Filter.CUSTOM) {
                    datePicker.show()
                }

                // Only the relative filters move `selectedDate`. On 10 March, TOMORROW sets 11
                // March, which relaunches the effect above. Choosing TODAY while the date is
                // already today leaves the state unchanged, so no new fetch happens.
                when (filter) {
                    Filter.TODAY -> selectedDate = LocalDate.now()
                    Filter.YESTERDAY -> selectedDate = LocalDate.now().minusDays(1)
                    Filter.TOMORROW -> selectedDate = LocalDate.now().plusDays(1)
                    Filter.CUSTOM -> {
                        datePicker.show()
                    }
                    else -> {}
                }
                // The caller is notified for every filter, including CUSTOM and any value the
                // `when` ignores.
                onFilterSelected(filter)
            },
            {
                // Closing the custom filter resets only the filter and leaves `selectedDate` as it
                // was, so the date effect does not re-run here.
                selectedFilter = Filter.TODAY
                onCloseCustomFilter()
            },
            {},
            onEventClick,
            onFeaturedEventFocused,
            onHighlightEmptyStatePersonalizeButtonClick,
            onVideoClick,
            {
                // Storing the event moves `eventState` to `SelectedEventState`, which composes the
                // bottom sheet below. The caller also gets the event's where-to-watch items.
                viewModel.selectEvent(it)
                onIxleDorShow(it.ixleDor)
            },
            onEventClick,
            { onRetryButtonClick() },
            onEditPreferencesButtonClick,
            swipeRefreshState,
            onRefresh,
            showBannerOdds,
        )

        if (eventState is EventState.SelectedEventState) {
            // `eventState` is a delegated property, so Kotlin cannot smart-cast it after the `is`
            // check. The safe cast reads the event again.
            val event = (eventState as? EventState.SelectedEventState)?.event
            // Both dismissal paths report how many where-to-watch items the event had, or 0 when
            // the event or its list is null. An event with 3 items reports 3. Only
            // `onDismissRequest` clears the selected event in the view model.
            IxleDorBottomSheet(
                sheetState = sheetState,
                homeTeam = event?.homeTeamName.orEmpty(),
                awayTeam = event?.awayTeamName.orEmpty(),
                ixleDorItems = event?.ixleDor.orEmpty(),
                onDismissRequest = {
                    viewModel.clearSelectedEvent()
                    onIxleDorShowRequestDismiss(event?.ixleDor?.size ?: 0)
                },
                onDone = {
                    coroutineScope.launch {
                        // `hide()` suspends until the collapse animation ends or is cancelled.
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // The close callback fires only if the sheet really ended up hidden, so an
                        // interrupted hide is not reported as a close.
                        if (!sheetState.isVisible) {
                            onIxleDorShowCloseButtonClick(event?.ixleDor?.size ?: 0)
                        }
                    }
                },
                xImage = event?.xImage,
                betEvent = event?.betEvent,
            )
        }
    }
}

/**
 * Stateful entry point that binds the schedule to the view model and exposes only caller-level
 * callbacks. Several `Schedule` callbacks (custom date, close filter, retry, refresh) are passed
 * as empty lambdas here.
 */
@Composable
fun ScheduleRoute(
    heartTeamId: Int? = null,
    secondaryTeamIds: List<Int>? = null,
    getAdvertising: @Composable (Int) -> Unit,
    getTopBanner: @Composable () -> Unit,
    getBannerOdds: @Composable (Event?) -> Unit,
    onHighlightEmptyStateShow: () -> Unit,
    onIxleDorShow: (List<WhereToWatchItem>) -> Unit,
    onScreenView: () -> Unit = {},
    onEventShow: (Event, Int, Int) -> Unit,
    onEventClick: (Event, Int, Int) -> Unit,
    onHighlightEmptyStatePersonalizeButtonClick: () -> Unit,
    onFilterSelected: (Filter) -> Unit,
    onVideoClick: (String) -> Unit,
    onEditPreferencesButtonClick: () -> Unit,
    onIxleDorShowCloseButtonClick: (Int) -> Unit,
    onIxleDorShowRequestDismiss: (Int) -> Unit,
    onFeaturedEventFocused: (Event) -> Unit,
    showBannerOdds: Boolean = true,
    isRefreshNeeded: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Collection follows the current lifecycle owner, so state updates stop being gathered while
    // the screen is below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = LocalLifecycleOwner.current)
    // Saved across configuration changes and state restoration. It starts at 0, so the first
    // `shouldRefresh` check compares against the epoch.
    var lastRefresh by rememberSaveable { mutableLongStateOf(0L) }
    var selectedDate by remember { mutableStateOf(LocalDate.now()) }
    // The initial value comes from `uiState`. Later changes are pushed by the effect keyed on
    // `uiState`.
    val swipeRefreshState = rememberSwipeRefreshState(uiState.isRefreshing)

    // Sends a screen view each time the view model emits a new trigger
    val triggerScreenView by viewModel.scrollSignal.collectAsStateWithLifecycle()
    LaunchedEffect(triggerScreenView) {
        if (triggerScreenView != null) {
            onScreenView()
            // Resetting the trigger to null lets the next emission count as a change and relaunch
            // this effect. The null check skips the run caused by that reset.
            viewModel.clearScreenViewTrigger()
        }
    }

    // Re-sent whenever either argument changes. The list key is compared by equality, so an equal
    // new list does not trigger it.
    LaunchedEffect(heartTeamId, secondaryTeamIds) {
        viewModel.setTeams(heartTeamId, secondaryTeamIds)
    }

    // Keeps the pull-to-refresh indicator in sync with the loading state
    LaunchedEffect(uiState) {
        // The indicator is written only when it differs from the loading flag, avoiding redundant
        // state writes.
        if (swipeRefreshState.isRefreshing != uiState.isRefreshing) {
            swipeRefreshState.isRefreshing = uiState.isRefreshing
        }
    }

    LaunchedEffect(isRefreshNeeded) {
        // Only a switch of `isRefreshNeeded` to true starts a check. The view model decides from
        // the current and last refresh times whether enough time has passed.
        if (isRefreshNeeded) {
            val currentTime = System.currentTimeMillis()
            if (viewModel.shouldRefresh(currentTime, lastRefresh)) {
                viewModel.refresh()
                // Updated only after a refresh actually runs, so a skipped check does not push the
                // next allowed refresh further out.
                lastRefresh = currentTime
            }
        }
    }

    // The odds banner gets the first loaded event, or null when the list is empty. Filter changes
    // go to the caller first and then to the view model, and each new date triggers `fetchEvents`.
    Schedule(
        uiState = uiState,
        getAdvertising = getAdvertising,
        getTopBanner = getTopBanner,
        getBannerOdds = {
            getBannerOdds(uiState.events.firstOrNull())
        },
        onHighlightEmptyStateShow = onHighlightEmptyStateShow,
        onIxleDorShow = onIxleDorShow,
        onFilterSelected = { filter ->
            onFilterSelected(filter)
            viewModel.onFilterSelected(filter)
        },
        onCustomDateSelected = {},
        onCloseCustomFilter = {},
        onRetryButtonClick = {},
        onDateSet = { date ->
            selectedDate = date
            viewModel.fetchEvents(date = date)
        },
        onEventShow = onEventShow,
        onEventClick = onEventClick,
        onHighlightEmptyStatePersonalizeButtonClick = onHighlightEmptyStatePersonalizeButtonClick,
        onFeaturedEventFocused = onFeaturedEventFocused,
        onVideoClick = onVideoClick,
        onEditPreferencesButtonClick = onEditPreferencesButtonClick,
        onIxleDorShowCloseButtonClick = onIxleDorShowCloseButtonClick,
        onIxleDorShowRequestDismiss = onIxleDorShowRequestDismiss,
        swipeRefreshState = swipeRefreshState,
        showBannerOdds = showBannerOdds,
        onRefresh = {},
        modifier = modifier,
    )
}
