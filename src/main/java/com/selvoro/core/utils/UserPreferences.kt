/*
 * Exposes typed read, write and delete access to one DataStore preferences file as the
 * PreferencesRepository. Reads return a Flow that maps each DataStore snapshot to a single key's
 * value. The caller's default is used when the key is absent, when the stored type does not match,
 * or when the stream fails. Writes and removals are suspend calls that run inside DataStore's
 * transactional edit, so later snapshots seen by getPreference collectors reflect each change.
 */
package com.selvoro.core.utils

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.selvoro.core.domain.repository.PreferencesRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.koin.core.KoinComponent

/** One DataStore file holds every preference this class reads and writes. */
private val Context.dataStore by preferencesDataStore(name = "user_preferences")

class UserPreferences(
    private val context: Context
) : PreferencesRepository, KoinComponent {

    override fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return context.dataStore.data
            .catch { exception ->
                when (exception) {
                    is IOException -> Log.e("UserPreferences", "DataStore IO exception: ${exception.message}", exception)
                    else -> Log.e("UserPreferences", "DataStore unexpected error: ${exception.message}", exception)
                }
                // Fall back to empty preferences so collectors receive the default value
                emit(emptyPreferences())
            }.map { preferences ->
                try {
                    // A key whose name matches but whose stored type differs can throw
                    // ClassCastException here. That is caught below, so the read yields
                    // defaultValue instead of ending the Flow.
                    preferences[key] ?: defaultValue
                } catch (e: ClassCastException) {
                    Log.e("UserPreferences", "Type mismatch for key ${key.name}: ${e.message}", e)
                    defaultValue
                }
            }
    }

    override suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    override suspend fun removePreference(keyName: String) {
        context.dataStore.edit { preferences ->
            val keyToRemove = preferences.asMap().keys.find { it.name == keyName }
            if (keyToRemove != null) {
                preferences.remove(keyToRemove)
            }
        }
    }
}
