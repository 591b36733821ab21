/*
 * Converts a GetTeamInfoDataQuery response into the home screen models TeamInfoNewHome, TeamInfo,
 * Match, Team, Championship and CurrentPhase. toTeamInfoNewHome is the entry point and calls the
 * other mappers for the team, each side of the featured match and each kept championship phase.
 * Missing values mostly become empty strings or null rather than errors, so a partial response
 * still maps. Championships are filtered before mapping, so the list holds only current-phase,
 * named, non-"Amistosos" editions.
 */
package com.selvoro.hometeams.data.repository.impl

import com.selvoro.core.domain.entity.Colors
import com.selvoro.hometeams.data.model.Championship
import com.selvoro.hometeams.data.model.CurrentPhase
import com.selvoro.hometeams.data.model.Match
import com.selvoro.hometeams.data.model.Team
import com.selvoro.hometeams.data.model.TeamInfo
import com.selvoro.hometeams.data.model.TeamInfoNewHome
import app.feed.query.GetTeamInfoDataQuery

/**
 * Turns the id fields, typed here as Any?, into text: null gives "", a String is returned as is,
 * and anything else uses toString(), so a numeric id 42 becomes "42".
 */
private fun Any?.asString(): String =
    when (this) {
        null -> ""
        is String -> this
        else -> toString()
    }

/**
 * Without teamPhaseStandings, group becomes "" and isOnCurrentPhase becomes false, but position
 * stays null because the trailing ?: null adds no default.
 */
fun GetTeamInfoDataQuery.CurrentPhase.toCurrentPhase(): CurrentPhase =
    CurrentPhase(
        name = this.name,
        group = this.teamPhaseStandings?.group ?: "",
        isOnCurrentPhase = this.teamPhaseStandings?.isOnCurrentPhase ?: false,
        position = this.teamPhaseStandings?.position ?: null
    )

/**
 * Reads the home or away fields for the chosen side. Text fields fall back to "", but score and
 * penalties stay null when the scoreboard or penalty is missing, so "no score" stays distinct from
 * a score of "0".
 */
private fun toTeam(
    featuredMatch: GetTeamInfoDataQuery.FeaturedMatch,
    side: TeamSide,
): Team =
    when (side) {
        TeamSide.HOME ->
            Team(
                id = featuredMatch.homeTeam
                    ?.id
                    .asString(),
                name = featuredMatch.homeTeam?.popularName.orEmpty(),
                shortName = featuredMatch.homeTeam?.abbreviation.orEmpty(),
                score = featuredMatch.scoreboard
                    ?.home
                    ?.toString(),
                logoUrl = featuredMatch.homeTeam?.badge.orEmpty(),
                penalties = featuredMatch.scoreboard?.penalty?.home
                    ?.toString(),
            )

        TeamSide.AWAY ->
            Team(
                id = featuredMatch.awayTeam
                    ?.id
                    .asString(),
                name = featuredMatch.awayTeam?.popularName.orEmpty(),
                shortName = featuredMatch.awayTeam?.abbreviation.orEmpty(),
                score = featuredMatch.scoreboard
                    ?.away
                    ?.toString(),
                logoUrl = featuredMatch.awayTeam?.badge.orEmpty(),
                penalties = featuredMatch.scoreboard?.penalty?.away
                    ?.toString(),
            )
    }

/**
 * Only agendaUrl gets a default here. A Colors object is always built, holding three nulls when
 * the response has no colors.
 */
fun GetTeamInfoDataQuery.Team.toTeamInfo(): TeamInfo = (
    TeamInfo(
        id = id,
        agendaUrl = agendaUrl.orEmpty(),
        name = popularName,
        nickname = nickname,
        logoUrl = badge,
        teamColors =
            Colors(
                primary = colors?.primary,
                secondary = colors?.secondary,
                tertiary = colors?.tertiary
            )
    )
)

fun GetTeamInfoDataQuery.Data.toTeamInfoNewHome(): TeamInfoNewHome {
    // A Match is always built, even with no featured match: its id becomes "", url becomes "", and
    // startDateTime and both teams become null.
    val featuredMatch = this.team?.featuredMatch
    return TeamInfoNewHome(
        teamInfo = this.team?.toTeamInfo(),
        featuredMatch =
            Match(
                id =
                    featuredMatch
                        ?.id
                        .asString(),
                startDateTime = this.team
                    ?.featuredMatch
                    ?.startDate,
                url = this.team
                    ?.featuredMatch
                    ?.transmission
                    ?.onTRTransmission
                    ?.url
                    .orEmpty(),
                homeTeam =
                    featuredMatch?.let {
                        // The home and away Team values are built only when a featured match
                        // exists; otherwise they stay null.
                        toTeam(
                            it,
                            TeamSide.HOME
                        )
                    },
                awayTeam =
                    featuredMatch?.let {
                        toTeam(
                            it,
                            TeamSide.AWAY
                        )
                    },
            ),
        championships =
            this.team?.championshipsEditions
                // Keeps championships in their current phase that have a name and are not friendlies
                ?.filter { championship ->
                    val hasCurrentPhase =
                        championship?.currentPhase
                            ?.teamPhaseStandings
                            ?.isOnCurrentPhase
                            ?: false

                    // Uses != false so that a missing championship or name also counts as ignored.
                    // A null name gives null != false, which is true, so that edition is dropped,
                    // as is any name starting with "Amistosos".
                    val ignoredChampionships = championship?.championship?.name?.startsWith("Amistosos") != false

                    // An edition is kept only when the team is in its current phase and it is not
                    // ignored. The whole list is null if the team or its editions are absent.
                    hasCurrentPhase && !ignoredChampionships
                }?.map { championship ->
                    Championship(
                        name =
                            championship?.championship
                                ?.alternativeName
                                ?: championship?.championship?.name,
                        badgeUrl =
                            championship?.championship
                                ?.logoSvg
                                .orEmpty(),
                        currentPhase = championship?.currentPhase?.toCurrentPhase(),
                        championshipUrl =
                            championship?.championship
                                ?.url
                                .orEmpty(),
                        type = championship?.currentPhase?.type,
                        url =
                            championship?.championship
                                ?.url
                                .orEmpty(),
                    )
                },
    )
}
