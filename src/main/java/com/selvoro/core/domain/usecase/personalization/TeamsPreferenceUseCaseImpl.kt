/*
 * Delegates both calls straight to TeamsPreferenceRepository with no mapping or checks. The flow
 * and the save therefore behave exactly as the repository defines them.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.data.features.personalization.TeamsPreferenceRepository
import com.selvoro.core.domain.entity.Entity

import kotlinx.coroutines.flow.Flow

class TeamsPreferenceUseCaseImpl (private val teamsPreferenceRepository: TeamsPreferenceRepository): TeamsPreferenceUseCase {
    override fun getTeamsPreference(): Flow<List<Entity>> {
        return teamsPreferenceRepository.getTeamsPreference()
    }

    override suspend fun saveTeamsPreference(entities: List<Entity>) {
        return teamsPreferenceRepository.saveTeamsPreference(entities)
    }
}
