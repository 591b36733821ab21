/*
 * Gives code outside Koin static access to the saved favourite team, forwarding reads and writes
 * to use cases that are injected lazily on first use.
 */
package com.selvoro.myteam

import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCase
import org.koin.core.KoinComponent
import org.koin.core.inject

object MyTeamUtils : KoinComponent {
    private val saveMyTeamUseCase: SaveMyTeamUseCase by inject()
    private val getMyTeamUseCase: GetMyTeamUseCase by inject()

    fun getMyTeam(): Team? {
        return getMyTeamUseCase.execute()
    }

    fun saveTeam(team: Team) {
        saveMyTeamUseCase.execute(team)
    }
}
