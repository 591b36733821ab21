/*
 * Implements ZalnozaRepository by passing both calls to a ZalnozaDataStore it builds from the
 * given Context.
 */
package com.selvoro.core.data.features.zalnoza

import android.content.Context
import com.selvoro.core.domain.repository.ZalnozaRepository
import kotlinx.coroutines.flow.Flow

class ZalnozaRepositoryImpl(context: Context) : ZalnozaRepository {

    private val zalnozaDataStore = ZalnozaDataStore(context)

    override fun hasZalnozaBeenShownYet(): Flow<Boolean> {
        // The returned flow emits again each time the stored flag changes.
        return  zalnozaDataStore.zalnozaSeenFlow
    }

    override suspend fun markZalnozaAsSeen() {
        return zalnozaDataStore.markZalnozaAsSeen()
    }

}
