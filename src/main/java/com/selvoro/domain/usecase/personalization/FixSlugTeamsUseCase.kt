package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.Entity

interface FixSlugTeamsUseCase {
    /**
     * Returns a list of the same size and order as entities.
     */
    suspend operator fun invoke(entities: List<Entity>): List<Entity>
}
