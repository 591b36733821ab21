/*
 * Stores the team list as one Gson JSON string under a single Preferences DataStore key. saveTeams
 * serializes the whole list and overwrites that key, and getTeams decodes each stored snapshot
 * back into a list.
 */
package com.selvoro.core.data.features.personalization

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selvoro.core.domain.entity.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The read flow and saveTeams share this store, so a save makes getTeams emit the new list.
 */
private val Context.teamsPreferencesDataStore by preferencesDataStore(name = "teamsPreferences")

class TeamsPreferenceDataStore(private val context: Context) {

    companion object {
        private val TEAMS_LIST_KEY = stringPreferencesKey("teams_list_json")
    }

    private val gson = Gson()

    val getTeams: Flow<List<Entity>> = context.teamsPreferencesDataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // An IOException becomes empty preferences, so collectors get an empty list
                // instead of an error; other exceptions still propagate.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            val teamsJson = preferences[TEAMS_LIST_KEY]

            Log.d(
                "ViewModelFlow",
                "DataStore leu o seguinte JSON: $teamsJson",
            )

            // No key yet, or an empty string, gives an empty list without calling Gson.
            if (teamsJson.isNullOrEmpty()) {
                emptyList()
            } else {
                // TypeToken keeps the List<Entity> element type, which erasure would otherwise
                // hide from Gson.
                val type = object : TypeToken<List<Entity>>() {}.type
                gson.fromJson(teamsJson, type)
            }
        }

    suspend fun saveTeams(teams: List<Entity>) {
        val json = gson.toJson(teams)
        context.teamsPreferencesDataStore.edit { preferences ->
            preferences[TEAMS_LIST_KEY] = json
        }
    }
}
