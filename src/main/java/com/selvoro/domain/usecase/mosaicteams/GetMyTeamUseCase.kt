package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.entity.mosaicteams.Team

interface GetMyTeamUseCase {
    /**
     * Null when no team was saved, as SaveMyTeamUseCase accepts null.
     */
    fun execute(): Team?
}
