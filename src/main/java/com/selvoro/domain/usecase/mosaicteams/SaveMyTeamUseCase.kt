/*
 * Declares saving the user's team, and a null team is accepted.
 */
package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.entity.mosaicteams.Team

interface SaveMyTeamUseCase {
    fun execute(team: Team?)
}
