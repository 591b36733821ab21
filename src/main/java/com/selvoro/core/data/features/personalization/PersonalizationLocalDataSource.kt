/*
 * Loads a bundled list of other teams from a JSON asset on the IO dispatcher and parses it with
 * Gson into Entity objects, returning an empty list when anything goes wrong.
 */
package com.selvoro.core.data.features.personalization

import android.content.Context
import com.selvoro.core.domain.entity.Entity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalizationLocalDataSource(
    private val context: Context
) {

    suspend fun getOtherTeams(): List<Entity> {
        return withContext(Dispatchers.IO) {
            try {
                // Both the asset stream and the JSON reader are closed by use, even when parsing
                // throws.
                context.assets.open(OTHER_TEAMS_FILE_NAME).use { inputStream ->
                    JsonReader(inputStream.reader()).use { jsonReader ->
                        val gson = Gson()

                        // The anonymous TypeToken keeps the generic List<Entity> type, so Gson
                        // builds Entity elements rather than untyped maps.
                        return@withContext gson.fromJson(
                            jsonReader,
                            object : TypeToken<List<Entity>>() {}.type
                        ) as List<Entity>
                    }
                }
            } catch (e: Exception) {
                // A missing asset, malformed JSON or any other exception is only logged, so
                // callers get an empty list instead of an error.
                Timber.e(e)
                return@withContext emptyList()
            }
        }
    }

    companion object {
        const val OTHER_TEAMS_FILE_NAME = "other_teams.json"
    }
}
