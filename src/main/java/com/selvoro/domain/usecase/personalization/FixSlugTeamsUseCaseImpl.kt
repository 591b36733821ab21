/*
 * Fills in slugs on team entities by matching their ids against the teams from
 * FetchTeamGroupsUseCase. The output keeps the input's size and order, and the groups are fetched
 * again on every call.
 */
package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType

class FixSlugTeamsUseCaseImpl(
    private val fetchTeamGroupsUseCase: FetchTeamGroupsUseCase
) : FixSlugTeamsUseCase {

    override suspend fun invoke(entities: List<Entity>): List<Entity> {
        val list = mutableListOf<Entity>()
        // A null fetch result leaves the lookup empty, so no entity changes, and groups with null
        // entities are skipped.
        fetchTeamGroupsUseCase()?.forEach { group ->
            group.entities?.let { list.addAll(it) }
        }
        return entities.map { entity ->
            if (entity.type == EntityType.TEAM) {
                // Take the slug from the matching team in the fetched groups
                val team = list.find {
                    // The search is linear and the first match wins, so an id listed in two groups
                    // takes its slug from the earlier group.
                    it.id == entity.id
                }

                if (team != null) {
                    entity.copy(slug = team.slug)
                } else {
                    entity
                }
            } else {
                // Non-team entities pass through unchanged, even when their id matches a team.
                entity
            }
        }
    }
}
