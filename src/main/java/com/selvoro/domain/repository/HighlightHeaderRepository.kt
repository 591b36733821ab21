/*
 * Contract that loads highlights for one team id, as a result that may instead hold an Exception.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.TeamHighlights

interface HighlightHeaderRepository {

    suspend fun getTeamHighlights(teamId: Int): SuspendableResult<TeamHighlights, Exception>
}
