/*
 * Bridges personalization storage and the notification-tag use cases. Remote reads and writes go
 * through the repository keyed by glbId. Saving remotely splits the entities into a favorite team,
 * other teams, championship slugs and sport ids. Local reads and saves remove duplicate entities.
 */
package com.selvoro.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.domain.repository.PersonalizationRepository
import com.selvoro.domain.usecase.urban.ClearAllTagsUseCase
import com.selvoro.domain.usecase.urban.SetFavoriteTeamUseCase
import com.selvoro.domain.usecase.urban.SetSecondaryTeamsUseCase
import com.selvoro.domain.usecase.urban.SetSlugTeamGroupUseCase

class PersonalizationUseCaseImpl(
    private val repository: PersonalizationRepository,
    private val clearAllTagsUseCase: ClearAllTagsUseCase,
    private val setFavoriteTeamUseCase: SetFavoriteTeamUseCase,
    private val setSecondaryTeamsUseCase: SetSecondaryTeamsUseCase,
    private val setSlugTeamGroupUseCase: SetSlugTeamGroupUseCase
) : PersonalizationUseCase {

    /**
     * A successful fetch that yields null becomes an empty list, and duplicate entities are
     * removed by equality.
     */
    override suspend fun getRemoteUserEntities(glbId: String): SuspendableResult<List<Entity>, Exception> =
        SuspendableResult.of {
            // get() rethrows the error of a failed fetch, so it is reported as a failure.
            repository.getRemoteUserEntities(glbId).get()?.toMutableList()?.distinct() ?: emptyList()
        }

    override suspend fun saveRemoteUserEntities(
        glbId: String,
        entityList: List<Entity>
    ): SuspendableResult<Boolean, Exception> {
        val teams = mutableListOf<String>()
        var favoriteTeam: String? = null
        val tournaments = mutableListOf<String>()
        val sports = mutableListOf<String>()
        // The last favorite TEAM wins. A non-favorite team is skipped only when it equals a
        // favorite already seen, so for [B, B(favorite)] B lands in both team and otherTeams.
        for (entity in entityList) {
            when (entity.type) {
                EntityType.TEAM -> {
                    if (entity.isFavorite) {
                        favoriteTeam = entity.id
                    } else if (favoriteTeam != entity.id) {
                        teams.add(entity.id)
                    }
                }
                EntityType.CHAMPIONSHIP -> {
                    // Championships are sent by slug and skipped when the slug is null; other
                    // types are ignored.
                    entity.slug?.let { tournaments.add(it) }
                }
                EntityType.SPORT -> {
                    sports.add(entity.id)
                }
                else -> {
                }
            }
        }
        // The repository result is returned unwrapped; favoriteTeam stays null when no favorite
        // TEAM was seen.
        return repository.saveRemoteUserEntities(
            glbId = glbId,
            team = favoriteTeam,
            otherTeams = teams.distinct(),
            championships = tournaments.distinct(),
            sports = sports.distinct()
        )
    }

    override fun registerTagsForNotification(entityList: List<Entity>) {
        // Takes the first favorite entity of any type, not only TEAM.
        entityList.find { it.isFavorite }?.run {
            setFavoriteTeamUseCase.invoke(this)
        }
        entityList.filter { it.type == EntityType.TEAM && !it.isFavorite }.also {
            // Secondary teams are set only when one or more non-favorite teams exist.
            if (it.isNotEmpty()) {
                setSecondaryTeamsUseCase.invoke(it)
            }
        }
        // Runs on every call, even for an empty list.
        setSlugTeamGroupUseCase.invoke(true)
    }

    override fun saveUserEntities(entityList: List<Entity>) {
        repository.saveUserEntities(entityList.distinct())
    }

    override fun getUserEntities(): List<Entity> = repository.getUserEntities().distinct()

    override fun clearUserEntities() {
        repository.clearUserEntities()
        // Local entities are cleared before the notification tags.
        clearAllTagsUseCase.invoke()
    }
}
