/*
 * Contract for reading and saving a nullable chosen team and for loading all team groups
 * asynchronously.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Team
import com.selvoro.domain.entity.TeamGroup

interface MyTeamRepository {

    fun getMyTeam(): Team?

    fun saveTeam(team: Team?)

    suspend fun getAll(): SuspendableResult<List<TeamGroup>, Exception>
}
