/*
 * Saves the team by passing it unchanged to the repository's saveTeam, null included, with no
 * validation here.
 */
package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.repository.TeamRepository

internal class SaveMyTeamUseCaseImpl(private val repository: TeamRepository) : SaveMyTeamUseCase {
    override fun execute(team: Team?) {
        repository.saveTeam(team)
    }
}
