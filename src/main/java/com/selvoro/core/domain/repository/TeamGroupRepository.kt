/*
 * Declares two suspending fetches whose success type is left as a star projection.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface TeamGroupRepository {
    suspend fun getAll(): SuspendableResult<*, Exception>
    suspend fun getMosaicTeams(): SuspendableResult<*, Exception>
}
