/*
 * Declares a suspending fetch of live events, returned as a plain list.
 */
package com.selvoro.core.domain.repository

import com.selvoro.core.domain.entity.LiveEvent

interface HomeLiveRepository {
    suspend fun fetchLiveEvents(): List<LiveEvent>
}
