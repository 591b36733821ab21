/*
 * Fetches team groups from the repository and rebuilds each one from its name and teams.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.GroupTeamsModel

internal class MosaicTeamsUseCaseImpl(
    private val mosaicTeamsRepository: MosaicTeamsRepository
) : MosaicTeamsUseCase {
    /**
     * getOrNull turns any failure into null, so the error does not reach callers.
     */
    override suspend fun getMosaicTeams(): List<GroupTeamsModel>? =
        mosaicTeamsRepository
            .fetchTeams()
            .getOrNull()
            ?.map {
                GroupTeamsModel(
                    name = it.name,
                    teams = it.teams
                )
            }
}
