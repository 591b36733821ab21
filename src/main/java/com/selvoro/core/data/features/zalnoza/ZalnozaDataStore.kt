/*
 * Keeps one boolean flag in the "zalnoza" preferences DataStore: the flow reads it and
 * markZalnozaAsSeen writes it.
 */
package com.selvoro.core.data.features.zalnoza

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ZalnozaDataStore(private val context: Context) {

    companion object {
        const val ZALNOZA_SEEN = "zalnoza_seen"
    }

    /**
     * Reads and writes both use this one key, so they refer to the same stored entry.
     */
    internal val zalnozaSeenKey = booleanPreferencesKey(ZALNOZA_SEEN)

    /**
     * A missing key reads as false, so Zalnoza counts as unseen until marked.
     */
    val zalnozaSeenFlow: Flow<Boolean> = context.zalnozaDataStore.data.map { preferences ->
        preferences[zalnozaSeenKey] ?: false
    }

    suspend fun markZalnozaAsSeen() {
        // Suspends until the edit is written; nothing in this class sets the flag back to false.
        context.zalnozaDataStore.edit { editablePreferences ->
            editablePreferences.set(zalnozaSeenKey, true)
        }
    }

}
