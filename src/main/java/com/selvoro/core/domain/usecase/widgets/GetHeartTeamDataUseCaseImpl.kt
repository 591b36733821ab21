/*
 * Gets the favorite team, then fetches that team's data from HeartTeamRepository, passing the team
 * id as an Int.
 */
package com.selvoro.core.domain.usecase.widgets

import com.selvoro.core.domain.entity.widgets.HeartTeamResult
import com.selvoro.core.domain.repository.HeartTeamRepository
import com.selvoro.core.domain.usecase.personalization.GetFavoriteTeamUseCase

class GetHeartTeamDataUseCaseImpl(
    private val repository: HeartTeamRepository,
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase
) : GetHeartTeamDataUseCase {

    override suspend fun invoke(): HeartTeamResult {
        val favoriteTeam = getFavoriteTeamUseCase()
        // When no favorite team comes back, the repository is never queried and NoHeartTeam is
        // returned instead.
        return favoriteTeam?.let { team ->
            return@let repository.getTeamData(teamId = team.id.toInt())
        } ?: HeartTeamResult.NoHeartTeam
    }
}
