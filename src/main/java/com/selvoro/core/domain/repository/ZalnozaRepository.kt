package com.selvoro.core.domain.repository

import kotlinx.coroutines.flow.Flow

interface ZalnozaRepository {
    fun hasZalnozaBeenShownYet(): Flow<Boolean>
    /**
     * One-way: nothing here marks Zalnoza as unseen again.
     */
    suspend fun markZalnozaAsSeen()
}
