/*
 * Stores each user's last chosen option per poll in the last-vote DataStore, keyed by poll id and
 * globoId joined by an underscore.
 */
package com.selvoro.poll.data.local

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.first

internal class LastVoteLocalDataSource(val context: Context) {

    suspend fun getLastVote(pollId: String, globoId: String): String {
        val dataStore = context.lastVoteDataStore.data
        // Reads one snapshot and gives an empty string when nothing is stored.
        return dataStore.first()[stringPreferencesKey("${pollId}_$globoId")].orEmpty()
    }

    suspend fun storeLastVote(pollId: String, optionId: String, globoId: String): String {
        val key = stringPreferencesKey("${pollId}_$globoId")
        context.lastVoteDataStore.edit { it[key] = optionId }
        return optionId
    }
}
