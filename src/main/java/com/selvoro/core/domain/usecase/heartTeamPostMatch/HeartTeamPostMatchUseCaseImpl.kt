/*
 * Decides whether a post-match item should be shown for a team and builds it from that team's
 * highlights. Both public methods fetch highlights from the repository and run them through the
 * same date and hour check. The first method resolves the id through GetMyTeamUseCase before
 * fetching. Missing data, a failed fetch or a failed check all yield null.
 */
package com.selvoro.core.domain.usecase.heartTeamPostMatch

import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.entity.TeamHighlights
import com.selvoro.core.domain.entity.utils.isHourLessThan
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isYesterday
import com.selvoro.core.domain.extensions.toDate
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase

class HeartTeamPostMatchUseCaseImpl(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val highlightHeaderRepository: HighlightHeaderRepository
) : HeartTeamPostMatchUseCase {

    /**
     * Requires a featured match with a non-null start date and start hour, else false. It passes
     * for a match today whose moment is "PAST", or for a match yesterday when
     * isHourLessThan(startHour) is true.
     */
    private fun shouldShowComponent(teamHighlights : TeamHighlights) : Boolean {
        val featuredMatchInput = teamHighlights.team.featuredMatch ?: return false
        val startDate = featuredMatchInput.startDate?.toDate() ?: return false
        val startHour = featuredMatchInput.startHour ?: return false
        val isStartHourLessThanCurrent = isHourLessThan(startHour)
        val isMatchToday = startDate.isToday() && featuredMatchInput.moment == "PAST"
        val isYesterdayMatchLessThanCurrentHour = startDate.isYesterday() && isStartHourLessThanCurrent

        return isMatchToday || isYesterdayMatchLessThanCurrentHour
    }

    override suspend fun getHeartTeamPostMatch(): HeartTeamMatchItem? {
        val myTeam = getMyTeamUseCase.execute() ?: return null
        // With no team, or a team without an id, this returns null before any repository call.
        val myTeamId = myTeam.id ?: return null

        return highlightHeaderRepository.getTeamHighlights(myTeamId.toInt())
            .fold(
                { highlights ->
                    if (shouldShowComponent(highlights)) {
                        HeartTeamMatchItem.create(highlights)
                    } else {
                        null
                    }
                },
                {
                    // A failed highlights fetch is swallowed and reported as null, the same as a
                    // hidden component.
                    null
                }
            )
    }

    /**
     * Uses the same fetch and check as above, but for a team id supplied by the caller.
     */
    override suspend fun getOtherTeamPostMatch(teamId: Int): HeartTeamMatchItem? {
        return highlightHeaderRepository.getTeamHighlights(teamId)
            .fold(
                { highlights ->
                   if (shouldShowComponent(highlights)) {
                       HeartTeamMatchItem.create(highlights)
                   } else {
                       null
                   }
                },
                {
                    null
                }
            )
    }

}
