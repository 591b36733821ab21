@file:JvmName("ZalnozaDataStoreKt")

package com.selvoro.core.data.features.zalnoza

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for the "zalnoza" file.
 */
internal val Context.zalnozaDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "zalnoza"
)
