/*
 * Declares the single Preferences DataStore named last_vote as a Context extension, which
 * LastVoteLocalDataSource reads and writes.
 */
@file:JvmName("LastVoteLocalDataSourceKt")

package com.selvoro.poll.data.local

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val DATASTORE_NAME = "last_vote"

internal val Context.lastVoteDataStore: DataStore<Preferences> by preferencesDataStore(
    name = DATASTORE_NAME
)
