/*
 * Stores the slugs of the given entities as the TEAMS tag group in a single setTags call.
 */
package com.selvoro.core.domain.usecase.urban

import com.selvoro.core.domain.entity.Entity

class SetSecondaryTeamsUseCaseImpl(
    private val repository: UrbanRepository
) : SetSecondaryTeamsUseCase {

    override operator fun invoke(entities: List<Entity>) {
        // After the filter every slug is non-null, so the fallback branch is not taken, and
        // entities with slugs a, null and b give [a, b].
        val teams = entities.filter { it.slug != null }.map { it.slug ?: "" }
        // If the list is empty or every slug is null, no repository call is made.
        if (teams.isNotEmpty()) {
            repository.setTags(TAG_GROUP_TEAMS, teams)
        }
    }
}
