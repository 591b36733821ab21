/*
 * Returns the team straight from TeamRepository, passing a null result through unchanged with no
 * fallback.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.repository.TeamRepository

class GetMyTeamUseCaseImpl(private val teamRepository: TeamRepository) : GetMyTeamUseCase {
    override fun execute(): Team? = teamRepository.getMyTeam()
}
