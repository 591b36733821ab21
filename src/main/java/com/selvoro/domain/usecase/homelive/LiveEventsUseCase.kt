/*
 * Contract for the home live section: whether it should appear and which live events it lists.
 */
package com.selvoro.domain.usecase.homelive

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.HomeLiveEvent

interface LiveEventsUseCase {
    suspend fun shouldDisplay(): Boolean
    suspend fun getLiveEvents(): SuspendableResult<List<HomeLiveEvent>, Exception>
}
