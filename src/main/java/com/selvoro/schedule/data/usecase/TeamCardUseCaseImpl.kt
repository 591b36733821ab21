package com.selvoro.schedule.data.usecase

import com.selvoro.schedule.data.model.TeamCard
import com.selvoro.schedule.data.repository.TeamCardRepository

/**
 * Implementation of TeamCardUseCase
 */
class TeamCardUseCaseImpl(private val teamCardRepository: TeamCardRepository) : TeamCardUseCase {
    
    /**
     * Triggers [TeamCardRepository] to retrieve the [TeamCard] for a certain [teamId]
     */
    override suspend fun invoke(teamId: Int) =
        teamCardRepository.getTeamCard(teamId)
}
