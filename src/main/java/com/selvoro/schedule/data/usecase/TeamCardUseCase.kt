package com.selvoro.schedule.data.usecase

import com.selvoro.schedule.data.model.TeamCard

/**
 * Use case to retrieve information for a team
 */
interface TeamCardUseCase {

    /**
     * Retrieves information for a certain team
     * @param teamId team id to be used as filter
     */
    suspend operator fun invoke(teamId: Int): Result<TeamCard>
}
