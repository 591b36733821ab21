package com.selvoro.globoid.connect.events.data.service

import com.selvoro.globoid.connect.events.data.model.EventParameters
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.data.model.ShouldTrackResponse

/**
 * Backend calls for monitoring events. Both methods suspend, so they must be called from a
 * coroutine.
 */
internal interface EventService {
    /**
     * Sends an event to the backend.
     */
    suspend fun sendEvent(
        action: MonitoringAction,
        message: String,
        parameters: EventParameters,
    )

    /**
     * This endpoint tells if an user should be tracked or not.
     */
    suspend fun shouldTrack(glbId: String): ShouldTrackResponse
}
