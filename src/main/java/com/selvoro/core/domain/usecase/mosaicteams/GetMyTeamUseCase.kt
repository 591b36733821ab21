/*
 * Contract for fetching the user's own team; the result may be null.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import com.selvoro.core.domain.entity.mosaicteams.Team

interface GetMyTeamUseCase {
    fun execute(): Team?
}
