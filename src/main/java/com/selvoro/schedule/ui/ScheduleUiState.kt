/*
 * Schedule screen states: loading, error, or success carrying each event section's state by
 * section.
 */
package com.selvoro.schedule.ui

import app.team.model.EventSectionState
import com.selvoro.globoui.components.data.EventSection

internal sealed interface ScheduleUiState {
    data object Loading : ScheduleUiState
    data object Error : ScheduleUiState
    data class Success(val data: Map<EventSection, EventSectionState>) : ScheduleUiState
}
