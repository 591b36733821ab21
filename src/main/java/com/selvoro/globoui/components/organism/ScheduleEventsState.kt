/*
 * Holds the immutable state of the schedule screen: loading, expansion and error flags, featured
 * events, events grouped by section, and the selected filter and date.
 */
package com.selvoro.globoui.components.organism

import app.team.model.EventSectionState
import app.team.model.ScheduleEventData
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.data.EventSection
import org.threeten.bp.LocalDate

/**
 * A fresh instance starts with both lists loading, both groups expanded, the TODAY filter, no
 * custom date and no error.
 */
data class ScheduleEventsState(
	val isLoadingHighlight: Boolean = true,
	val isLoadingEvents: Boolean = true,
	val isEndedEventsExpanded: Boolean = true,
	val isDefaultEventsExpanded: Boolean = true,
	val featuredEvents: List<ScheduleEventData> = emptyList(),
	val events: Map<EventSection, EventSectionState> = emptyMap(),
	val filter: Filter = Filter.TODAY,
	val customDate: LocalDate? = null,
	val showPreferenceEmptyState: Boolean = false,
	val hasError: Boolean = false,
	val isRefreshing: Boolean = false
)
