/*
 * Writes the slugs of the secondary teams into the multi-team tag group in one setTags call.
 */
package com.selvoro.domain.usecase.urban

import com.selvoro.domain.entity.Entity

class SetSecondaryTeamsUseCaseImpl(private val repository: UrbanRepository) : SetSecondaryTeamsUseCase {

    override operator fun invoke(entities: List<Entity>) {
        // Entities without a slug are dropped before mapping, so the fallback to an empty string
        // is never reached.
        val slugList = entities.filter { it.slug != null }.map { it.slug ?: "" }
        // When no entity has a slug, for example for an empty input list, the repository is not
        // called at all.
        if (slugList.isNotEmpty())
            repository.setTags(TAG_GROUP_TEAMS, slugList)
    }
}
