/*
 * Maps a HeartTeamQuery team into the widget TeamData and fills missing colors, start date and
 * start hour with fixed defaults. When the team has a featured match with match info, it also
 * builds a MatchData. The match part chooses the championship display name, converts the schema
 * MatchMoment to the widget enum by its name, and collects the scores into a Scoreboard. A null
 * team gives null, and HeartTeamRepositoryImpl reports that as NoHeartTeam.
 */
package com.selvoro.core.data.features.widgets.mapper

import com.apollographql.apollo.widgets.HeartTeamQuery
import com.apollographql.apollo.widgets.fragment.MatchInfo
import com.apollographql.apollo.widgets.type.MatchMoment
import com.selvoro.core.domain.entity.widgets.Scoreboard
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.widgets.components.model.MatchData
import com.selvoro.core.widgets.components.model.MatchMoment as WidgetMatchMoment
import com.selvoro.core.widgets.components.model.TeamData

class GetHeartTeamMapper : BaseMapper<HeartTeamQuery.Team, TeamData?>() {

    /**
     * Returns null only for a null entity. A non-null team always produces a TeamData, whose match
     * stays null when featuredMatch or its matchInfo is absent.
     */
    override fun transform(entity: HeartTeamQuery.Team?): TeamData? {
        return entity?.let {
            val id = it.id
            val popularName = it.popularName
            val primaryColor = it.colors?.primary ?: DEFAULT_COLOR
            // teamColor comes from editorialColors.primary, not from a secondary field. For
            // example, colors null and editorialColors.primary "#FF0000" give color "#000000" and
            // teamColor "#FF0000".
            val secondaryColor = it.editorialColors?.primary ?: DEFAULT_COLOR
            // it.url goes into TeamData.url, and the badge SVG goes into TeamData.shieldUrl.
            val shieldUrl = it.url
            val shieldSvg = it.badge_svg

            // A non-empty alternativeName wins. For example, alternativeName "" with popularName
            // "Copa" gives "Copa", and a null anywhere in the phase chain gives "".
            val matchData = it.featuredMatch?.matchInfo?.let { matchInfo: MatchInfo ->
                val competition = matchInfo.phase
                    ?.championshipEdition
                    ?.championship
                    ?.let { champ ->
                        if (champ.alternativeName.isNullOrEmpty()) {
                            champ.popularName
                        } else {
                            champ.alternativeName
                        }
                    }.orEmpty()
                // Missing start date and hour fall back to fixed defaults instead of null, so
                // MatchData always gets date and time strings.
                val matchDate = matchInfo.startDate ?: DEFAULT_DATE
                val matchTime = matchInfo.startHour ?: DEFAULT_HOUR
                val momentType = toMomentMatch(matchInfo.moment)
                matchInfo.transmission
                val tv = ""
                // Missing team names and badges become empty strings.
                val homeName = matchInfo.homeTeam?.teamData?.popularName.orEmpty()
                val homeSvg = matchInfo.homeTeam?.teamData?.badge_svg.orEmpty()
                val awayName = matchInfo.awayTeam?.teamData?.popularName.orEmpty()
                val awaySvg = matchInfo.awayTeam?.teamData?.badge_svg.orEmpty()
                // Missing regular scores count as 0, but penalty scores stay null when absent. A
                // 1-1 draw without a shootout therefore keeps penaltyHome and penaltyAway null.
                val homeScoreboard = matchInfo.scoreboard?.home ?: 0
                val awayScoreboard = matchInfo.scoreboard?.away ?: 0
                val penaltyHome = matchInfo.scoreboard?.penalty?.home
                val penaltyAway = matchInfo.scoreboard?.penalty?.away
                val scoreboard = Scoreboard(
                    home = homeScoreboard,
                    away = awayScoreboard,
                    penaltyHome = penaltyHome,
                    penaltyAway = penaltyAway
                )


                MatchData(
                    championshipName = competition,
                    date = matchDate,
                    time = matchTime,
                    moment = momentType,
                    url = tv,
                    homeTeamName = homeName ?: "",
                    homeTeamShieldUrl = homeSvg ?: "",
                    awayTeamName = awayName ?: "",
                    awayTeamShieldUrl = awaySvg ?: "",
                    scoreboard = scoreboard
                )
            }
            TeamData(
                id = id,
                name = popularName,
                color = primaryColor,
                teamColor = secondaryColor,
                url = shieldUrl,
                shieldUrl = shieldSvg,
                match = matchData
            )
        }
    }

    private fun toMomentMatch(moment: MatchMoment?): WidgetMatchMoment? {
        // The match compares the enum constant's name as a string. Any null moment, or any name
        // other than exactly FUTURE, PAST or NOW, gives null.
        return when (moment?.name) {
            MOMENT_FUTURE -> WidgetMatchMoment.FUTURE
            MOMENT_PAST -> WidgetMatchMoment.PAST
            MOMENT_NOW -> WidgetMatchMoment.NOW
            else -> null
        }
    }

    companion object {
        private const val MOMENT_FUTURE = "FUTURE"
        private const val MOMENT_PAST = "PAST"
        private const val MOMENT_NOW = "NOW"

        private const val DEFAULT_COLOR = "#000000"
        private const val DEFAULT_DATE = "2025-01-01"
        private const val DEFAULT_HOUR = "00:00:00"
    }
}
