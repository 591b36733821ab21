package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.entity.mosaicteams.Team

interface GetMyTeamUseCase {
    /**
     * Always returns a non-null Team, although SaveMyTeamUseCase accepts null.
     */
    fun execute(): Team
}
