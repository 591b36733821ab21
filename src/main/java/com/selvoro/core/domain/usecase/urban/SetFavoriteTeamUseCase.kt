/*
 * Contract for applying a single Entity's tags as the favorite team.
 */
package com.selvoro.core.domain.usecase.urban

import com.selvoro.core.domain.entity.Entity

interface SetFavoriteTeamUseCase {
    operator fun invoke(entity: Entity)
}
