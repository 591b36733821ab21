/*
 * Fetches live events and flags one of them as featured, using the team from
 * GetFavoriteTeamUseCase. An event where that team plays at home or away is chosen first,
 * otherwise the first event with all four ad fields filled. Every event sharing the chosen one's
 * eventUrl gets isFeatured and the heart-team fields, and the list keeps its order.
 */
package com.selvoro.core.domain.usecase.homelive

import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.repository.HomeLiveRepository
import com.selvoro.core.domain.usecase.personalization.GetFavoriteTeamUseCase

class LiveEventsUseCaseImpl(
    private val homeLiveRepository: HomeLiveRepository,
    private val getFavoriteTeam: GetFavoriteTeamUseCase,
) : LiveEventsUseCase {
    override suspend fun fetchLiveEvents(): List<LiveEvent> {
        val liveEvents = homeLiveRepository.fetchLiveEvents()
        // A missing team or id becomes 0, which skips the favorite-team branch because only ids
        // above 0 are searched.
        val favoriteTeamId = getFavoriteTeam()?.id?.toInt() ?: 0
        val favoriteTeamName = getFavoriteTeam()?.name
        val favoriteTeamColor = getFavoriteTeam()?.editorialColors?.primary
        val favoriteTeamBadgeSvg = getFavoriteTeam()?.badgeSvg
        // Prefer the favorite team's event, else the first event with a complete ad setup
        val temp = when {
            favoriteTeamId > 0 -> liveEvents.firstOrNull {
                favoriteTeamId in listOf(
                    it.homeTeamId,
                    it.awayTeamId
                )
            }?.copy(
                heartTeamColor = favoriteTeamColor.orEmpty(),
                heartTeamName = favoriteTeamName.orEmpty(),
                heartTeamBadgeSvg = favoriteTeamBadgeSvg.orEmpty(),
                isUserHeartTeam = true
            )

            else -> null
        } ?: liveEvents.firstOrNull {
            it.adAccountId.isNotEmpty() && it.adCmsId.isNotEmpty() && it.adCustomData.isNotEmpty() && it.adUnit.isNotEmpty()
        }
        // When neither rule picks an event, the fetched list is returned unchanged with nothing
        // featured. If the ad fallback wins, the copied heart-team fields are that event's own
        // values.
        return temp?.let { visibleEvent ->
            liveEvents.map { event ->
                when (event.eventUrl == visibleEvent.eventUrl) {
                    // Matching is by eventUrl, so every event sharing that URL becomes visible.
                    // Heart-team fields are copied, but isUserHeartTeam is not.
                    true -> event.copy(
                        isFeatured = true,
                        heartTeamColor = visibleEvent.heartTeamColor,
                        heartTeamName = visibleEvent.heartTeamName,
                        heartTeamBadgeSvg = visibleEvent.heartTeamBadgeSvg
                    )

                    false -> event
                }
            }
        } ?: liveEvents
    }
}
