/*
 * Contract that loads the list of live events, or an Exception, through a suspending call.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.HomeLiveEvent

interface HomeLiveRepository {
    suspend fun getLiveEvents(): SuspendableResult<List<HomeLiveEvent>, Exception>
}
