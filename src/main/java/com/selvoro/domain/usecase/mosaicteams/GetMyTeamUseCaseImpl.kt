/*
 * Reads the saved team straight from the repository, so callers must handle null when no team has
 * been saved.
 */
package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.repository.TeamRepository

internal class GetMyTeamUseCaseImpl(
    private val teamRepository: TeamRepository
) : GetMyTeamUseCase {
    override fun execute(): Team? = teamRepository.getMyTeam()
}
