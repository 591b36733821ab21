/*
 * Loads the bundled list of other teams from a JSON asset and parses it with Gson on the IO
 * dispatcher. Errors while opening or parsing are logged and give an empty list instead of
 * propagating.
 */
package com.selvoro.data.features.personalization

import android.content.Context

import com.selvoro.domain.entity.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class PersonalizationLocalDataSource(
    private val context: Context
) {

    companion object {
        const val OTHER_TEAMS_FILE_NAME = "other_teams.json"
    }

    suspend fun getOtherTeams(): List<Entity> {
        return withContext(Dispatchers.IO) {
            try {
                // use closes the stream and the reader even when parsing throws.
                context.assets.open(OTHER_TEAMS_FILE_NAME).use { inputStream ->
                    JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                        val gson = Gson()
                        // The anonymous TypeToken subclass keeps the generic List<Entity> type
                        // that erasure would otherwise lose, so Gson knows what element type to
                        // build.
                        val myType = object : TypeToken<List<Entity>>() {}.type
                        gson.fromJson<List<Entity>>(reader, myType)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                emptyList<Entity>()
            }
        }
    }
}
