/*
 * Holds the schedule screen's personalization state and hands its UI events to tracking and
 * navigation. At construction it reads the favorite team and the other followed teams from
 * PersonalizationUseCase once, and exposes them as read-only StateFlows that are never written
 * again. The one state the UI can change is the focused featured event, set through
 * onFeaturedEventFocused. Every other handler only records an analytics event on ScheduleTracking,
 * opens a destination through Navigator, or does both, tracking first.
 */
package com.selvoro.core.schedule

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.globoui.components.atoms.buttons.Filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import schedule.Area
import schedule.Event
import schedule.HighlightItem

class ScheduleViewModel(
    personalizationUseCase: PersonalizationUseCase,
    private val scheduleTracking: ScheduleTracking,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Stays null when PersonalizationUseCase returns no favorite team; otherwise it holds that
     * team's id converted with toInt().
     */
    private val _heartTeamId = MutableStateFlow<Int?>(null)
    val heartTeamId: StateFlow<Int?> get() = _heartTeamId

    /**
     * Holds only non-favorite TEAM entities. It stays null, and never holds an empty list, when no
     * such entity exists.
     */
    private val _secondaryTeamIds = MutableStateFlow<List<Int>?>(null)
    val secondaryTeamIds: StateFlow<List<Int>?> get() = _secondaryTeamIds

    private val _focusedHighlightEvent = MutableStateFlow<Event?>(null)
    val focusedHighlightEvent: StateFlow<Event?> get() = _focusedHighlightEvent

    init {
        /**
         * If favoriteTeam is found in [PersonalizationUseCase], we notify the state
         */
        personalizationUseCase.getFavoriteTeam()?.let { favoriteTeam ->
            _heartTeamId.value = favoriteTeam.id.toInt()
        }

        /**
         * Read the user entities from [PersonalizationUseCase], keep only the
         * non-favorite TEAM entities and, if there are any, notify the state
         */
        personalizationUseCase.getUserEntities()
            .filter { it.type == EntityType.TEAM }
            .filter { !it.isFavorite }
            .takeIf {
                // An empty filtered list becomes null here, so the let block is skipped and the
                // flow keeps its null initial value.
                it.isNotEmpty()
            }?.let {
                _secondaryTeamIds.value = it.map { entity -> entity.id.toInt() }
        }
    }

    fun onScreenView() {
        scheduleTracking.trackView()
    }

    fun onFilterSelected(filter: Filter) {
        scheduleTracking.trackFilterClick(filter)
    }

    fun onEventClick(area: Area, position: Int, event: Event) {
        // A null shareUrl is tracked as an empty string, so the click is still recorded even
        // though no navigation follows.
        scheduleTracking.trackEventClick(area, position, event.title, event.shareUrl.orEmpty(), event.category)
        // Navigation happens only when the event carries a shareUrl; otherwise the click is
        // tracked and nothing opens.
        event.shareUrl?.let {
            navigator.navigateTo(it)
        }
    }

    fun onEventShow(area: Area, position: Int, event: Event) {
        scheduleTracking.trackEventView(area, position, event.title, event.category)
    }

    fun onVideoClick(videoId: String) {
        val extras = Bundle().apply {
            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
            putString("EXTRA_VIDEO_ID_OR_URL", videoId)
        }
        // The player screen is opened by class-name string, with the video id or URL and a
        // transparent-background flag passed as extras.
        navigator.navigateTo("com.selvoro.player.VideoContentActivity", extras)
    }

    fun onHighlightEmptyStatePersonalizeButtonClick() {
        scheduleTracking.trackEmptyStatePersonalizeButtonClick()
        // This opens the same preference screen as onEditPreferencesButtonClick, but records a
        // different tracking event.
        navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
    }

    fun onHighlightEmptyStateShow() {
        scheduleTracking.trackEmptyStateView()
    }

    fun onFeaturedEventFocused(event: Event) {
        // The value is replaced outright. Because StateFlow skips values equal to the current one,
        // focusing the same event again emits nothing new.
        _focusedHighlightEvent.update { event }
    }

    fun onEditPreferencesButtonClick() {
        scheduleTracking.trackPreferenceEditButtonClick()
        navigator.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
    }

    fun onIxleDorShow(sources: List<HighlightItem>) {
        scheduleTracking.trackIxleDorBottomSheetView(sources)
    }

    fun onIxleDorShowCloseButtonClick(sourcesTotal: Int) {
        scheduleTracking.trackIxleDorBottomSheetCloseButtonClick(sourcesTotal)
    }

    fun onIxleDorShowRequestDismiss(sourcesTotal: Int) {
        scheduleTracking.trackIxleDorBottomSheetRequestDismiss(sourcesTotal)
    }
}
