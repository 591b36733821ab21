/*
 * Invokable use case that forwards a team id to the repository and returns its Result unchanged,
 * without catching or mapping anything itself.
 */
package com.selvoro.sportcomponents.schedule.data.usecase

import com.selvoro.sportcomponents.schedule.data.model.TeamCard
import com.selvoro.sportcomponents.schedule.data.repository.TeamCardRepository

class TeamCardUseCaseImpl(
    private val teamCardRepository: TeamCardRepository
) : TeamCardUseCase {
    override suspend operator fun invoke(id: Int): Result<TeamCard> {
        return teamCardRepository.getTeamCard(id)
    }
}
