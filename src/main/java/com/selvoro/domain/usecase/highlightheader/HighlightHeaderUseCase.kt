/*
 * Contract for loading the user's team highlight header, null when nothing should be shown.
 */
package com.selvoro.domain.usecase.highlightheader

import com.selvoro.domain.entity.TeamHighlights

interface HighlightHeaderUseCase {
    suspend fun getTeamHighlights(hasHomeLive: Boolean): TeamHighlights?
}
