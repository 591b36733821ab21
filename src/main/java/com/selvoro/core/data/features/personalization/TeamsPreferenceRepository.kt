/*
 * Contract for reading the saved team list as a stream and replacing it.
 */
package com.selvoro.core.data.features.personalization

import com.selvoro.core.domain.entity.Entity
import kotlinx.coroutines.flow.Flow

interface TeamsPreferenceRepository {
    fun getTeamsPreference(): Flow<List<Entity>>
    suspend fun saveTeamsPreference(teams: List<Entity>)
}
