/*
 * Returns the user's favorite team entity, or null when there is none.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity

interface GetFavoriteTeamUseCase {
    operator fun invoke(): Entity?
}
