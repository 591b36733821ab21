/*
 * Declares a suspending fetch of highlights for one team, identified by its numeric id.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.TeamHighlights

interface HighlightHeaderRepository {

    /**
     * Failures arrive as Exception.
     */
    suspend fun getTeamHighlights(teamId: Int): SuspendableResult<TeamHighlights, Exception>
}
