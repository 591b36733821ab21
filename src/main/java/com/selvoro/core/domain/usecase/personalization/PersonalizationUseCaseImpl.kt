/*
 * Manages the user's followed entities. It fetches them remotely and caches them locally, sends
 * them back grouped by type, reads the cache with a badge check, and registers notification tags
 * through separate tag use cases. Most simple getters and setters delegate straight to
 * PersonalizationRepository, while onboarding state lives in UserPreferences under one boolean
 * key. getRemoteUserEntities writes its result through saveUserEntities, so a later
 * getUserEntities or getFavoriteTeam reads the fetched list. clearUserEntities pairs the local
 * wipe with clearing all tags, so stored entities and tags are reset in one call.
 */
package com.selvoro.core.domain.usecase.personalization

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.urban.ClearAllTagsUseCase
import com.selvoro.core.domain.usecase.urban.SetExpulsionTagGroupUseCase
import com.selvoro.core.domain.usecase.urban.SetFavoriteTeamUseCase
import com.selvoro.core.domain.usecase.urban.SetSecondaryTeamsUseCase
import com.selvoro.core.domain.usecase.urban.SetSlugTeamGroupUseCase
import com.selvoro.core.utils.UserPreferences

import kotlinx.coroutines.flow.Flow

class PersonalizationUseCaseImpl(
    private val repository: PersonalizationRepository,
    private val clearAllTagsUseCase: ClearAllTagsUseCase,
    private val setFavoriteTeamUseCase: SetFavoriteTeamUseCase,
    private val setSecondaryTeamsUseCase: SetSecondaryTeamsUseCase,
    private val setSlugTeamGroupUseCase: SetSlugTeamGroupUseCase,
    private val setExpulsionTagGroupUseCase: SetExpulsionTagGroupUseCase,
    private val userPreferences: UserPreferences,
) : PersonalizationUseCase {

    /**
     * Read with a default of false, so the flow reports false until setOnboardingCompleted has
     * stored true.
     */
    val onboardingKey: Preferences.Key<Boolean> = booleanPreferencesKey("IS_ONBOARDING_COMPLETED")

    override suspend fun getRemoteUserEntities(globoId: String): SuspendableResult<List<Entity>, Exception> =
        SuspendableResult.of {
            // A failed fetch throws here, so nothing is saved. A null value becomes an empty list,
            // which is still saved over the local entities below.
            val userEntities = repository.getRemoteUserEntities(globoId).get()
            val entities = userEntities?.toMutableList()?.toList() ?: emptyList()
            saveUserEntities(entities)
            entities
        }

    override suspend fun saveRemoteUserEntities(
        globoId: String,
        entityList: List<Entity>,
    ): SuspendableResult<Boolean, Exception> {
        // Splits the list by type into one favorite team id, other team ids, and championship and
        // sport slugs. Entities of other types, and championships or sports without a slug, are
        // not sent.
        var favoriteTeam: String? = null
        val secondaryTeams = mutableListOf<String>()
        val championships = mutableListOf<String>()
        val sports = mutableListOf<String>()
        entityList.forEach { entity ->
            when (entity.type) {
                EntityType.TEAM -> {
                    // When several teams are flagged favorite, the last one seen wins.
                    if (entity.isFavorite) {
                        favoriteTeam = entity.id
                    } else if (favoriteTeam != entity.id) {
                        secondaryTeams.add(entity.id)
                    }
                }
                EntityType.CHAMPIONSHIP -> {
                    entity.slug?.let { championships.add(it) }
                }
                EntityType.SPORT -> {
                    entity.slug?.let { sports.add(it) }
                }
                else -> {
                    // do nothing
                }
            }
        }
        // The repository result is returned as is; unlike getRemoteUserEntities, nothing is saved
        // locally here.
        return repository.saveRemoteUserEntities(
            globoId = globoId,
            favoriteTeam = favoriteTeam,
            teams = secondaryTeams.toList(),
            championships = championships.toList(),
            sports = sports.toList()
        )
    }

    /**
     * Callers get either every stored entity or an empty list, depending on the badge check.
     */
    override fun getUserEntities(): List<Entity> =
        validateLogoUrlMigration(repository.getUserEntities().toList())

    override fun clearUserEntities() {
        repository.clearUserEntities()
        clearAllTagsUseCase()
    }

    override fun saveUserEntities(entityList: List<Entity>) {
        repository.saveUserEntities(entityList.toList())
    }

    // Entities stored without any badge are discarded as a whole
    private fun validateLogoUrlMigration(list: List<Entity>): List<Entity> {
        // For [A with badgePng, B with neither badge] the loop returns at B and the caller gets an
        // empty list. An empty input passes through as empty.
        list.forEach { entity ->
            if (entity.badgeSvg.isNullOrEmpty() && entity.badgePng.isNullOrEmpty()) {
                return emptyList()
            }
        }
        return list
    }

    override fun getAirshipTagsLastDate(): String? {
        return repository.getAirshipTagsLastDate()
    }

    override suspend fun incrementSessionCounter() {
        repository.incrementSessionCounter()
    }

    override fun getLastAppVersion(): String? {
        return repository.getLastAppVersion()
    }

    override fun getSessionCounter(): Flow<Int> {
        return repository.getSessionCounter()
    }

    override fun setAirshipTagsLastDate(date: String): Boolean {
        return repository.setAirshipTagsLastDate(date)
    }

    override fun setLastAppVersion(version: String) {
        return repository.setLastAppVersion(version)
    }

    override fun registerTagsForNotification(entityList: List<Entity>) {
        // The first entity flagged favorite is sent, whatever its type. If none is flagged, the
        // favorite-team use case is not called.
        entityList.find { it.isFavorite }?.run {
            setFavoriteTeamUseCase.invoke(this)
        }
        // Only TEAM entities that are not favorite count here; championships and sports get no
        // per-entity tags in this method.
        val secondaryTeams = entityList.filter { it.type == EntityType.TEAM && !it.isFavorite }
        if (secondaryTeams.isNotEmpty()) {
            setSecondaryTeamsUseCase.invoke(secondaryTeams)
        }
        // Both group flags are set to true on every call, even when the list is empty.
        setSlugTeamGroupUseCase(true)
        setExpulsionTagGroupUseCase(true)

    }

    /**
     * Reads the repository list directly, so unlike getUserEntities it skips the badge check and
     * can return a favorite that getUserEntities would drop.
     */
    override fun getFavoriteTeam(): Entity? = repository.getUserEntities().firstOrNull { it.isFavorite }

    override suspend fun setOnboardingCompleted() {
        userPreferences.setPreference(onboardingKey, true)
    }

    override fun isOnboardingCompleted(): Flow<Boolean> {
        return userPreferences.getPreference(onboardingKey, false)
    }
}
