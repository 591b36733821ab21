/*
 * Declares DataStore preference access: typed reads as a Flow with a default, suspending typed
 * writes, and removal by key name.
 */
package com.selvoro.core.domain.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface PreferencesRepository {
    fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T>
    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T)
    suspend fun removePreference(key: String)
}
