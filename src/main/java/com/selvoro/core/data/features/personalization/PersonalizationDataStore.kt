/*
 * Keeps a running session count in a Preferences DataStore file, exposed as a Flow and raised one
 * step at a time.
 */
package com.selvoro.core.data.features.personalization

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate gives a single DataStore for this file, shared by every
 * PersonalizationDataStore instance.
 */
private val Context.personalizationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "personalization"
)

class PersonalizationDataStore(private val context: Context) {
    val SESSION_COUNTER = intPreferencesKey("session_counter")

    // Emits 0 until the key is first written, then the stored count after each change.
    val sessionCounter: Flow<Int> = context.personalizationDataStore.data.map { preferences ->
        preferences[SESSION_COUNTER] ?: 0
    }

    suspend fun incrementSessionCounter() {
        // The edit block reads and writes in one atomic transaction, so concurrent increments are
        // not lost. For example, 3 becomes 4.
        context.personalizationDataStore.edit { preferences ->
            val currentCount = preferences[SESSION_COUNTER] ?: 0
            preferences[SESSION_COUNTER] = currentCount + 1
        }
    }
}
