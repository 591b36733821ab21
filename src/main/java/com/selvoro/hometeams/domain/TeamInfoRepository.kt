/*
 * Contract for team data: a suspending, Result-wrapped lookup by numeric team id, and a
 * non-suspending Result list of entities from a source.
 */
package com.selvoro.hometeams.domain

import com.selvoro.core.domain.entity.Entity
import com.selvoro.hometeams.data.model.TeamInfoNewHome

import kotlin.Result

interface TeamInfoRepository {
    suspend fun getTeamInfo(teamId: Int): Result<TeamInfoNewHome>

    fun getTeamInfoFromSource(): Result<List<Entity>>
}
