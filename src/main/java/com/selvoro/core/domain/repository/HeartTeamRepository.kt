/*
 * Declares a suspending lookup of team data by numeric team id.
 */
package com.selvoro.core.domain.repository

import com.selvoro.core.domain.entity.widgets.HeartTeamResult

interface HeartTeamRepository {
    suspend fun getTeamData(teamId: Int): HeartTeamResult
}
