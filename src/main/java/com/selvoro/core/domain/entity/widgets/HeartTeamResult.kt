/*
 * Outcome of a heart-team lookup: none chosen, a failure cause, or the team's data.
 */
package com.selvoro.core.domain.entity.widgets

import com.selvoro.core.widgets.components.model.TeamData

sealed class HeartTeamResult {
    data object NoHeartTeam : HeartTeamResult()
    data class Error(val error: Throwable) : HeartTeamResult()
    data class Success(val data: TeamData) : HeartTeamResult()
}
