/*
 * Declares a suspending lookup of team highlights that may yield null.
 */
package com.selvoro.core.domain.usecase.highlightheader

import com.selvoro.core.domain.entity.TeamHighlights

interface HighlightHeaderUseCase {

    suspend fun getTeamHighlights(skip: Boolean): TeamHighlights?
}
