/*
 * Declares a suspending fetch of all teams, the list possibly null, and synchronous read and save
 * of one team.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.Team

interface MyTeamRepository {
    suspend fun getAll(): SuspendableResult<List<Team>?, Exception>
    fun getMyTeam(): Team?
    fun saveTeam(team: Team)
}
