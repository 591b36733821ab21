/*
 * Declares a suspending fetch of one multicontent item by id, wrapped in a Result.
 */
package com.selvoro.core.domain.repository

import com.selvoro.core.domain.entity.Multicontent

interface MulticontentRepository {

    suspend fun getRaw(id: String): Result<Multicontent>
}
