/*
 * Reads the favorite from the user's locally stored entities.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity

class GetFavoriteTeamUseCaseImpl(
    private val personalization: PersonalizationUseCase,
) : GetFavoriteTeamUseCase {

    /**
     * Returns the first entity flagged favorite, or null if none is flagged.
     */
    override fun invoke(): Entity? =
        personalization.getUserEntities().find { it.isFavorite }
}
