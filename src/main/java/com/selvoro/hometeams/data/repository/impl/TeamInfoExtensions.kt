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
 * Null becomes an empty string, so mapped ids are never null; other non-String values use
 * toString.
 */
private fun Any?.asString(): String =
    when (this) {
        null -> ""
        is String -> this
        else -> toString()
    }

/**
 * Missing standings default to an empty group and not on the current phase; position stays null.
 */
fun GetTeamInfoDataQuery.CurrentPhase2.toCurrentPhase(): CurrentPhase =
    CurrentPhase(
        name = this.name,
        group = this.teamPhaseStandings?.group ?: "",
        hasCurrentPhase = this.teamPhaseStandings?.isOnCurrentPhase ?: false,
        position = this.teamPhaseStandings?.position ?: null
    )

/**
 * Builds one side of the featured match. Missing team fields become empty strings, while missing
 * scores and penalties stay null.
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
                acronym = featuredMatch.homeTeam?.abbreviation.orEmpty(),
                score = featuredMatch.scoreboard
                    ?.home
                    ?.toString(),
                logo = featuredMatch.homeTeam?.badge.orEmpty(),
                penalty = featuredMatch.scoreboard?.penalty?.home
                    ?.toString(),
            )

        TeamSide.AWAY ->
            Team(
                id = featuredMatch.awayTeam
                    ?.id
                    .asString(),
                name = featuredMatch.awayTeam?.popularName.orEmpty(),
                acronym = featuredMatch.awayTeam?.abbreviation.orEmpty(),
                score = featuredMatch.scoreboard
                    ?.away
                    ?.toString(),
                logo = featuredMatch.awayTeam?.badge.orEmpty(),
                penalty = featuredMatch.scoreboard?.penalty?.away
                    ?.toString(),
            )
    }

fun GetTeamInfoDataQuery.Team2.toTeamInfo(): TeamInfo = (
    TeamInfo(
        id = id,
        agenda = agendaUrl.orEmpty(),
        name = popularName,
        shortName = nickname,
        imageUrl = badge,
        colors =
            Colors(
                primary = colors?.primary,
                secondary = colors?.secondary,
                tertiary = colors?.tertiary
            )
    )
)

/**
 * A null team or featured match still yields a Match, with an empty matchId and null or empty
 * fields, never a null Match.
 */
fun GetTeamInfoDataQuery.Data.toTeamInfoNewHome(): TeamInfoNewHome {
    val featuredMatch = this.team?.featuredMatch
    return TeamInfoNewHome(
        team = this.team?.toTeamInfo(),
        match =
            Match(
                matchId =
                    featuredMatch
                        ?.id
                        .asString(),
                homeTeam =
                    this.team
                        ?.featuredMatch
                        ?.homeTeam
                        ?.popularName,
                startDate = this.team
                    ?.featuredMatch
                    ?.startDate,
                specialTransmissionUrl = this.team
                    ?.featuredMatch
                    ?.transmission
                    ?.onTRTransmission
                    ?.url
                    .orEmpty(),
                homeTeamData =
                    featuredMatch?.let {
                        // Runs only when featuredMatch is non-null, so toTeam never receives a
                        // null match.
                        toTeam(
                            it,
                            TeamSide.HOME
                        )
                    },
                awayTeamData =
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

                    // A null championship or name counts as ignored, since null != false is true,
                    // so unnamed championships are dropped along with friendlies.
                    val ignoredChampionships = championship?.championship?.name?.startsWith("Amistosos") != false

                    // Kept only when both hold; a null currentPhase counts as not on the current
                    // phase.
                    hasCurrentPhase && !ignoredChampionships
                }?.map { championship ->
                    Championship(
                        name =
                            championship?.championship
                                ?.alternativeName
                                ?: championship?.championship?.name,
                        imageUrl =
                            championship?.championship
                                ?.logoSvg
                                .orEmpty(),
                        currentPhase = championship?.currentPhase?.toCurrentPhase(),
                        logoSvg =
                            championship?.championship
                                ?.url
                                .orEmpty(),
                        slug = championship?.currentPhase?.slug,
                        url =
                            championship?.championship
                                ?.url
                                .orEmpty(),
                    )
                },
    )
}
