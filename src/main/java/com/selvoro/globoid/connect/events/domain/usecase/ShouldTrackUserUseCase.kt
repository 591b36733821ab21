/*
 * Decides whether the current user should be tracked. It answers from a cached flag in
 * StateManager when one exists, and otherwise asks EventService and caches the reply.
 */
package com.selvoro.globoid.connect.events.domain.usecase

import com.selvoro.globoid.connect.account.domain.usecase.GetGloboIdUseCase
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.events.data.service.EventService

private const val SHOULD_TRACK_KEY = "SHOULD TRACK KEY"

internal class ShouldTrackUserUseCase(
    private val stateManager: StateManager,
    private val eventService: EventService,
    private val getGloboId: GetGloboIdUseCase
) {
    suspend operator fun invoke(): Boolean {
        stateManager.get(SHOULD_TRACK_KEY, Boolean::class.java)?.also {
            return it
        }

        // Without an id it returns false and caches nothing, so the service is asked again on the
        // next call.
        val globoId = getGloboId() ?: return false
        val response = eventService.shouldTrack(globoId)
        stateManager.put(SHOULD_TRACK_KEY, response.track)
        return response.track
    }
}
