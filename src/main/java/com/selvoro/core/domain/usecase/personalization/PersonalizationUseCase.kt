/*
 * Groups the personalization operations: the last app version, a session counter and an onboarding
 * flag exposed as flows, the user's entities both locally and remotely, and notification tags with
 * their last update date. Local entity reads and writes are plain calls, while remote reads and
 * writes suspend and return results that can fail.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.Entity
import kotlinx.coroutines.flow.Flow

interface PersonalizationUseCase {

    fun getLastAppVersion(): String?

    fun setLastAppVersion(version: String)

    fun getSessionCounter(): Flow<Int>

    fun getUserEntities(): List<Entity>

    fun isOnboardingCompleted(): Flow<Boolean>

    suspend fun setOnboardingCompleted()

    fun saveUserEntities(entityList: List<Entity>)

    /**
     * The remote calls take jtiuser to choose whose entities are read or saved.
     */
    suspend fun getRemoteUserEntities(jtiuser: String): SuspendableResult<List<Entity>, *>

    suspend fun saveRemoteUserEntities(
        jtiuser: String,
        entities: List<Entity>
    ): SuspendableResult<Any, *>

    suspend fun incrementSessionCounter()

    fun clearUserEntities()

    fun registerTagsForNotification(entityList: List<Entity>)

    fun setAirshipTagsLastDate(date: String): Boolean

    fun getAirshipTagsLastDate(): String?

    fun getFavoriteTeam(): Entity?
}
