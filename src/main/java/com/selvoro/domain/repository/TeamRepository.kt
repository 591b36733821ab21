package com.selvoro.domain.repository

import com.selvoro.domain.entity.mosaicteams.Team

/**
 * Uses the mosaicteams Team, while MyTeamRepository has the same methods for
 * com.selvoro.domain.entity.Team.
 */
interface TeamRepository {

    fun getMyTeam(): Team?

    fun saveTeam(team: Team?)
}
