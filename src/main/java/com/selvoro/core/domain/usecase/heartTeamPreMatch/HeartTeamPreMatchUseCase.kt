/*
 * Declares a suspending lookup for the favorite team's upcoming match, which may be null.
 */
package com.selvoro.core.domain.usecase.heartTeamPreMatch

import com.selvoro.core.domain.entity.HeartTeamMatchItem

interface HeartTeamPreMatchUseCase {
    suspend fun getHeartTeamPreMatch(): HeartTeamMatchItem?
}
