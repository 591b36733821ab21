/*
 * Declares an operation that records one entity as the favorite team.
 */
package com.selvoro.domain.usecase.urban

import com.selvoro.domain.entity.Entity

interface SetFavoriteTeamUseCase {
    operator fun invoke(entity: Entity)
}
