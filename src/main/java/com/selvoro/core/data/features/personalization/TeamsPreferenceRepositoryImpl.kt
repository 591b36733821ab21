/*
 * Passes both calls straight to TeamsPreferenceDataStore, so a save replaces the whole stored list
 * and reads keep its empty-list fallback.
 */
package com.selvoro.core.data.features.personalization

import com.selvoro.core.domain.entity.Entity
import kotlinx.coroutines.flow.Flow

class TeamsPreferenceRepositoryImpl(
    private val dataStore: TeamsPreferenceDataStore,
) : TeamsPreferenceRepository {

    override fun getTeamsPreference(): Flow<List<Entity>> {
        return dataStore.getTeams
    }

    override suspend fun saveTeamsPreference(teams: List<Entity>) {
        dataStore.saveTeams(teams = teams)
    }
}
