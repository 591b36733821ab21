/*
 * Declares the user-entity operations. The remote read and write suspend, are keyed by glbId and
 * report failure inside SuspendableResult. The local get, save and clear run synchronously.
 */
package com.selvoro.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Entity

interface PersonalizationUseCase {
    suspend fun getRemoteUserEntities(glbId: String): SuspendableResult<List<Entity>, Exception>
    suspend fun saveRemoteUserEntities(glbId: String, entityList: List<Entity>): SuspendableResult<Boolean, Exception>
    fun getUserEntities(): List<Entity>
    fun saveUserEntities(entityList: List<Entity>)
    fun clearUserEntities()
    fun registerTagsForNotification(entityList: List<Entity>)
}
