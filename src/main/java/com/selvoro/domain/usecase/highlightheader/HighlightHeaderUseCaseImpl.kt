/*
 * Builds the highlight header for the user's own team. It stops if a home live section is present,
 * then resolves the user's team and its id, then asks the repository for that team's highlights. A
 * successful result is reshaped into one of two forms depending on the featured match date, and
 * every other outcome yields null.
 */
package com.selvoro.domain.usecase.highlightheader

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.entity.TeamHighlightsTeam
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isTomorrow
import com.selvoro.domain.extensions.isYesterday
import com.selvoro.domain.extensions.toDate
import com.selvoro.domain.repository.HighlightHeaderRepository
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase

class HighlightHeaderUseCaseImpl(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val highlightHeaderRepository: HighlightHeaderRepository
) : HighlightHeaderUseCase {
    override suspend fun getTeamHighlights(hasHomeLive: Boolean): TeamHighlights? {
        // A home live section takes precedence, so neither the team use case nor the repository is
        // called.
        if (hasHomeLive) return null

        val myTeam = getMyTeamUseCase.execute() ?: return null

        val teamId = myTeam.id ?: return null

        return highlightHeaderRepository.getTeamHighlights(teamId).let { result ->
            when (result) {
                is SuspendableResult.Success -> {
                    val teamHighlights = result.get()
                    // This is null when there is no featured match or start date; every == true
                    // check below then fails and the badge-and-news form is chosen.
                    val featuredMatchDate = teamHighlights.team.featuredMatch?.startDate?.toDate()
                    if (featuredMatchDate?.isYesterday() == true ||
                            featuredMatchDate?.isToday() == true ||
                            featuredMatchDate?.isTomorrow() == true) {
                        // Match form: keeps the featured match but passes no badge URLs and no
                        // team news. myTeamId comes from the user's team, not from the response.
                        TeamHighlights(
                            team = TeamHighlightsTeam(
                                teamHighlights.team.abbreviation,
                                teamHighlights.team.nickname,
                                teamHighlights.team.featuredMatch
                            ),
                            primaryColor = teamHighlights.primaryColor,
                            myTeamId = teamId
                        )
                    } else {
                        // Badge form: carries the badge URLs and team news but no featured match.
                        // It is used when the date is absent or fails the yesterday, today and
                        // tomorrow checks.
                        TeamHighlights(
                            team = TeamHighlightsTeam(
                                abbreviation = teamHighlights.team.abbreviation,
                                nickname = teamHighlights.team.nickname,
                                badgeSvgUrl = teamHighlights.team.badgeSvgUrl,
                                badgePngUrl = teamHighlights.team.badgePngUrl
                            ),
                            primaryColor = teamHighlights.primaryColor,
                            myTeamId = teamId,
                            teamNews = teamHighlights.teamNews
                        )
                    }
                }
                is SuspendableResult.Failure -> null
            }
        }
    }
}
