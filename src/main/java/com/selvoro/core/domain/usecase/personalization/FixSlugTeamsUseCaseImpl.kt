/*
 * Collects every team from the fetched groups into one list, then updates the slug of each TEAM
 * entity whose id matches.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType

class FixSlugTeamsUseCaseImpl(
    private val fetchTeamGroupsUseCase: FetchTeamGroupsUseCase
) : FixSlugTeamsUseCase {
    override suspend operator fun invoke(entities: List<Entity>): List<Entity> {
        val allTeams = mutableListOf<Entity>()
        // A null result or a group with null entities adds nothing, so unmatched entities come
        // back unchanged.
        fetchTeamGroupsUseCase.invoke()?.forEach { group ->
            group.entities?.let { allTeams.addAll(it) }
        }
        // Teams take the slug of the fetched team with the same id, if any
        return entities.map {
            if (it.type == EntityType.TEAM) {
                // Linear search per entity; with duplicate ids the first fetched team wins.
                val team = allTeams.find { team -> team.id == it.id }
                if (team != null) {
                    it.copy(slug = team.slug)
                } else {
                    it
                }
            } else {
                it
            }
        }
    }
}
