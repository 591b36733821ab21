/*
 * Contract that loads mosaic teams and all team groups, each through a suspending call that
 * returns either a result or an Exception.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.TeamGroup
import com.selvoro.domain.entity.mosaicteams.Mosaic

interface TeamGroupRepository {

    suspend fun getMosaicTeams(): SuspendableResult<List<Mosaic>, Exception>

    suspend fun getAll(): SuspendableResult<List<TeamGroup>, Exception>
}
