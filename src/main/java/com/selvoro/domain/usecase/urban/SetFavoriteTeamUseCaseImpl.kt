/*
 * Tags the favorite team's id into the goals and start/end groups.
 */
package com.selvoro.domain.usecase.urban

import com.selvoro.domain.entity.Entity

class SetFavoriteTeamUseCaseImpl(private val repository: UrbanRepository) : SetFavoriteTeamUseCase {

    override operator fun invoke(entity: Entity) {
        repository.setTag(TAG_GROUP_GOALS, entity.id)
        repository.setTag(TAG_GROUP_START_END, entity.id)
        val slug = entity.slug
        // The team group is keyed by slug rather than id, so it is left untouched when the entity
        // has no slug.
        if (slug != null) {
            repository.setTag(TAG_GROUP_TEAM, slug)
        }
    }
}
