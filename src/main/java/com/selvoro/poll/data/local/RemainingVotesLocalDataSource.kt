/*
 * Keeps a remaining-vote count for each pair of poll id and globoId in a Preferences DataStore,
 * under the key pollId + "_" + globoId. Reads take one snapshot of the store and fall back to the
 * caller's default when nothing is stored. Writes replace the stored count and return it.
 */
package com.selvoro.poll.data.local

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.first

private const val DATASTORE_NAME = "remaining_votes"

// Extension property holding the single datastore for remaining votes
val Context.remainingVotesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = DATASTORE_NAME
)

class RemainingVotesLocalDataSource(
    val context: Context
) {
    suspend fun getRemainingVotes(
        pollId: String,
        defaultValue: Int,
        globoId: String
    ): Int {

        val key = intPreferencesKey(pollId + "_" + globoId)

        // Get the preferences of our data store
        val preferences = context.remainingVotesDataStore.data.first()

        // A missing key returns defaultValue without writing it, so the default is stored only
        // once storeRemainingVotes is called.
        return preferences[key] ?: defaultValue
    }

    suspend fun storeRemainingVotes(
        pollId: String,
        remainingVotes: Int,
        globoId: String
    ): Int {
        val key = intPreferencesKey(pollId + "_" + globoId)

        context.remainingVotesDataStore.edit { preferences ->
            preferences[key] = remainingVotes
        }
        return remainingVotes
    }
}
