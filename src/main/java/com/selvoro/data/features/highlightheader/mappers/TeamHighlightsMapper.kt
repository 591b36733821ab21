package com.selvoro.data.features.highlightheader.mappers

import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.apollographql.apollo.highlightheader.fragment.MatchInfo
import com.apollographql.apollo.highlightheader.fragment.TeamData
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.entity.TeamHighlightsMatch
import com.selvoro.domain.entity.TeamHighlightsScoreboard
import com.selvoro.domain.entity.TeamHighlightsTeam
import com.selvoro.domain.entity.TeamHighlightsTeamInfo
import com.selvoro.domain.entity.TeamNews
import com.selvoro.domain.mappers.BaseMapper

class TeamHighlightsMapper: BaseMapper<GetTeamCardQuery.TeamCard?, TeamHighlights>() {
    /**
     * A null card or missing team still yields a TeamHighlights: abbreviation and nickname fall
     * back to empty strings, and the badges and featured match to null.
     */
    override fun transform(entity: GetTeamCardQuery.TeamCard?): TeamHighlights {
        val team = entity?.team
        val teamHomeLive = TeamHighlightsTeam(
            team?.abbreviation ?: "",
            team?.nickname ?: "",
            team?.featuredMatch?.let { transformFeaturedMatch(it) },
            team?.badge_svg,
            team?.badge_png
        )
        val hexColor = team?.colors?.primary
        // A null feed becomes an empty news list, and a null item becomes a TeamNews with an empty
        // title and url.
        val news = entity?.feed?.map { teamNews ->
            val info = teamNews?.feedInfo
            TeamNews(info?.title ?: "", info?.url ?: "")
        }
        // The third constructor argument keeps its default value
        return TeamHighlights(teamHomeLive, hexColor, news = news.orEmpty())
    }

    private fun transformFeaturedMatch(featuredMatch: GetTeamCardQuery.FeaturedMatch.Fragments): TeamHighlightsMatch? {
        // Gives null when the fragment carries no match info, so no match is shown.
        return featuredMatch.matchInfo?.let {
            TeamHighlightsMatch(
                startDate = it.startDate,
                startHour = it.startHour,
                moment = it.moment?.name,
                homeTeam = transformTeamData(it.homeTeam?.teamData),
                awayTeam = transformTeamData(it.awayTeam?.teamData),
                scoreboard = transformScoreboard(it.scoreboard),
                penaltyScoreboard = transformPenaltyScoreboard(it.scoreboard?.penalty),
                winnerId = it.winner?.id,
                transmissionUrl = it.transmission?.transmissionData?.url
            )
        }
    }

    private fun transformTeamData(team: TeamData?): TeamHighlightsTeamInfo? {
        return if (team == null) null
        else TeamHighlightsTeamInfo(
            id = team.id,
            popularName = team.popularName,
            badgeSvg = team.badge_svg,
            badgePng = team.badge_png
        )
    }

    /**
     * A missing scoreboard or side counts as 0, so a null scoreboard reads as 0 x 0.
     */
    private fun transformScoreboard(scoreBoard: MatchInfo.Scoreboard?): TeamHighlightsScoreboard {
        return TeamHighlightsScoreboard(scoreBoard?.home ?: 0, scoreBoard?.away ?: 0)
    }

    private fun transformPenaltyScoreboard(penaltyScoreboard: MatchInfo.Penalty?): TeamHighlightsScoreboard? {
        return if (penaltyScoreboard == null) null
        else TeamHighlightsScoreboard(penaltyScoreboard.home ?: 0, penaltyScoreboard.away ?: 0)
    }
}
