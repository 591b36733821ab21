/*
 * Declares a suspending fetch of live events for the home screen.
 */
package com.selvoro.core.domain.usecase.homelive

import com.selvoro.core.domain.entity.LiveEvent

interface LiveEventsUseCase {
    suspend fun fetchLiveEvents(): List<LiveEvent>
}
