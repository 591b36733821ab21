/*
 * Contract for storing the user's team; a null team is accepted.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import com.selvoro.core.domain.entity.mosaicteams.Team

interface SaveMyTeamUseCase {
    fun execute(team: Team?)
}
