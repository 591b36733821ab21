/*
 * Contract for reading the stored team preferences as a flow and saving a new list of entities.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity

import kotlinx.coroutines.flow.Flow

interface TeamsPreferenceUseCase {
    fun getTeamsPreference(): Flow<List<Entity>>
    suspend fun saveTeamsPreference(entities: List<Entity>)
}
