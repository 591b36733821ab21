/*
 * Loads live events for the home screen, moves the events involving the user's team to the front
 * and caps the list at six. shouldDisplay reuses getLiveEvents, so it triggers its own repository
 * and team lookups.
 */
package com.selvoro.domain.usecase.homelive

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.HomeLiveEvent
import com.selvoro.domain.repository.HomeLiveRepository
import com.selvoro.domain.repository.TeamRepository

class LiveEventsUseCaseImpl(
    private val homeLiveRepository: HomeLiveRepository,
    private val teamRepository: TeamRepository
) : LiveEventsUseCase {
    /**
     * A failed load counts as no events, so the section is hidden instead of the error being
     * surfaced.
     */
    override suspend fun shouldDisplay(): Boolean {
        val result = getLiveEvents()
        val events = if (result is SuspendableResult.Success) result.value else emptyList()
        return events.isNotEmpty()
    }

    override suspend fun getLiveEvents(): SuspendableResult<List<HomeLiveEvent>, Exception> {
        val result = homeLiveRepository.getLiveEvents()
        if (result is SuspendableResult.Success) {
            val liveEvents = result.value
            val orderedLiveEvents = mutableListOf<HomeLiveEvent>()
            val myTeam = teamRepository.getMyTeam()
            if (myTeam != null) {
                liveEvents.forEach { liveEvent ->
                    if (eventHasTeamSlug(myTeam.slug, liveEvent)) {
                        // Each match is inserted at index 0, so matching events end up ahead of
                        // the rest in reverse order: A(match), B, C(match) becomes C, A, B.
                        orderedLiveEvents.add(FIRST_POSITION, liveEvent)
                    } else {
                        orderedLiveEvents.add(liveEvent)
                    }
                }
            } else {
                orderedLiveEvents.addAll(liveEvents)
            }
            // The cap is applied after reordering, so the user's team events survive it; eight
            // events become six.
            return SuspendableResult.Success(orderedLiveEvents.take(MAXIMUM_ITEMS))
        }
        // A failure passes through unchanged, without consulting the team repository.
        return result
    }

    /**
     * Only TRTransmission events are checked against the host and guest slugs; any other
     * transmission kind never counts as the user's team.
     */
    private fun eventHasTeamSlug(teamSlug: String?, event: HomeLiveEvent): Boolean =
        if (event.transmission is HomeLiveEvent.Transmission.TRTransmission) {
            event.transmission.match.hostTeam.slug == teamSlug ||
                event.transmission.match.guestTeam.slug == teamSlug
        } else {
            false
        }

    companion object {
        private const val MAXIMUM_ITEMS = 6
        private const val FIRST_POSITION = 0
    }
}
