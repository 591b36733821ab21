/*
 * Returns the given entities with team slugs replaced from fetched data.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity

interface FixSlugTeamsUseCase {
    suspend operator fun invoke(entities: List<Entity>): List<Entity>
}
