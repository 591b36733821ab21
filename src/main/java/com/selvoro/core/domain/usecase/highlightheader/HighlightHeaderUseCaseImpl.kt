/*
 * Builds the header highlights for the user's own team. It resolves that team, fetches the team's
 * highlights from the repository by numeric id, and rebuilds them for display. A featured match is
 * kept only when its start date falls yesterday, today or tomorrow, and in that case the team news
 * is not carried over. Otherwise the news is kept and the match is dropped. A skip request, a
 * missing team or id, or a non-success result gives null.
 */
package com.selvoro.core.domain.usecase.highlightheader

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.TeamHighlights
import com.selvoro.core.domain.entity.TeamHighlightsTeam
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isTomorrow
import com.selvoro.domain.extensions.isYesterday
import com.selvoro.core.domain.extensions.toDate
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase

class HighlightHeaderUseCaseImpl(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val highlightHeaderRepository: HighlightHeaderRepository,
) : HighlightHeaderUseCase {
    override suspend fun getTeamHighlights(skip: Boolean): TeamHighlights? {
        if(skip) {
            return null
        }
        val team = getMyTeamUseCase.execute() ?: return null
        // The id must be present, and it is also copied into every rebuilt result.
        val teamId = team.id?.toInt() ?: return null

        val result = highlightHeaderRepository.getTeamHighlights(teamId)

        return when(result) {
            is SuspendableResult.Success -> {
                val teamHighlights = result.value

                // The first toDate call only checks that the start date converts; the date is
                // converted again on the next line.
                val featuredMatch = if(teamHighlights.team.featuredMatch?.startDate?.toDate() != null) {
                    val startDate = teamHighlights.team.featuredMatch?.startDate?.toDate()

                    // For example, a match starting tomorrow puts the match in the header, while
                    // one starting next week falls through to the news branch.
                    val shouldReturnHighlight = startDate?.isYesterday() == true ||
                            startDate?.isToday() == true ||
                            startDate?.isTomorrow() == true

                    if (shouldReturnHighlight) {
                        // The name is always blanked, and teamNews is left at its default, so this
                        // branch carries the match instead of the news.
                        TeamHighlights(
                            team = TeamHighlightsTeam(
                                abbreviation = teamHighlights.team.abbreviation,
                                nickname = teamHighlights.team.nickname,
                                name = "",
                                featuredMatch = teamHighlights.team.featuredMatch,
                                badgeSvgUrl = teamHighlights.team.badgeSvgUrl,
                                badgePngUrl = teamHighlights.team.badgePngUrl,
                                gender = teamHighlights.team.gender
                            ),
                            primaryColor = teamHighlights.primaryColor,
                            id = teamId
                        )
                    } else {
                        // The date is outside the three-day window, so this result has the same
                        // team fields without featuredMatch and carries the team news.
                        TeamHighlights(
                            team = TeamHighlightsTeam(
                                abbreviation = teamHighlights.team.abbreviation,
                                nickname = teamHighlights.team.nickname,
                                name = "",
                                badgeSvgUrl = teamHighlights.team.badgeSvgUrl,
                                badgePngUrl = teamHighlights.team.badgePngUrl,
                                gender = teamHighlights.team.gender
                            ),
                            primaryColor = teamHighlights.primaryColor,
                            id = teamId,
                            teamNews = teamHighlights.teamNews
                        )
                    }
                } else {
                    // With no convertible start date, the result is built exactly as in the
                    // out-of-window case.
                    TeamHighlights(
                        team = TeamHighlightsTeam(
                            abbreviation = teamHighlights.team.abbreviation,
                            nickname = teamHighlights.team.nickname,
                            name = "",
                            badgeSvgUrl = teamHighlights.team.badgeSvgUrl,
                            badgePngUrl = teamHighlights.team.badgePngUrl,
                            gender = teamHighlights.team.gender
                        ),
                        primaryColor = teamHighlights.primaryColor,
                        id = teamId,
                        teamNews = teamHighlights.teamNews
                    )
                }

                // The return exits the whole function from inside the when branch with the
                // highlights built above.
                return featuredMatch
            }

            else -> null
        }
    }
}
