/*
 * Contract that yields an optional post-match item, either for a default team or for a given team
 * id.
 */
package com.selvoro.core.domain.usecase.heartTeamPostMatch

import com.selvoro.core.domain.entity.HeartTeamMatchItem

interface HeartTeamPostMatchUseCase {

    suspend fun getHeartTeamPostMatch(): HeartTeamMatchItem?

    suspend fun getOtherTeamPostMatch(teamId: Int): HeartTeamMatchItem?
}
