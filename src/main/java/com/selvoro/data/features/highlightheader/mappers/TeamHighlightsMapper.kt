/*
 * Converts the team featured-matches block of the card query into a TeamHighlights domain object.
 * transform reads the team fragment for the abbreviation, nickname, badges and primary colour, and
 * attaches the first featured match. transformFeaturedMatch builds that match, using
 * transformTeamData for each side and the two scoreboard helpers for the scores. A null entity or
 * missing fields give empty strings, nulls or zero scores instead of failing.
 */
package com.selvoro.data.features.highlightheader.mappers

import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment
import com.apollographql.apollo.highlightheader.fragment.TeamFragment
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.entity.TeamHighlightsMatch
import com.selvoro.domain.entity.TeamHighlightsScoreboard
import com.selvoro.domain.entity.TeamHighlightsTeam
import com.selvoro.domain.entity.TeamHighlightsTeamInfo
import com.selvoro.domain.mappers.BaseMapper

class TeamHighlightsMapper: BaseMapper<GetTeamCardQuery.TeamFeaturedMatches?, TeamHighlights>() {
    override fun transform(entity: GetTeamCardQuery.TeamFeaturedMatches?): TeamHighlights {
        val team = entity?.team?.teamFragment
        // Missing abbreviation or nickname become empty strings. Only the first entry of the match
        // list is used, and an empty or null list leaves the match null.
        val teamHomeLive = TeamHighlightsTeam(
            team?.abbreviation ?: "",
            team?.nickname ?: "",
            entity?.matches?.firstOrNull()?.featuredMatchFragment?.let { transformFeaturedMatch(it) },
            team?.badge_svg,
            team?.badge_png
        )
        // Null when the entity, the team or its colours are absent; the primary colour is passed
        // on unchanged.
        val hexColor = team?.colors?.primary
        // The query selects no team feed, so the news list keeps its default (empty).
        // The third constructor argument keeps its default value
        return TeamHighlights(teamHomeLive, hexColor)
    }

    private fun transformFeaturedMatch(featuredMatch: FeaturedMatchFragment): TeamHighlightsMatch? {
        // Gives null when the list carries no match, so no match is shown.
        return featuredMatch.let {
            // Each fragment field is copied one to one, except that the moment enum becomes its
            // name. A missing transmission leaves the URL null.
            TeamHighlightsMatch(
                startDate = it.startDate,
                startHour = it.startHour,
                moment = it.moment?.name,
                homeTeam = transformTeamData(it.homeTeam?.teamFragment),
                awayTeam = transformTeamData(it.awayTeam?.teamFragment),
                scoreboard = transformScoreboard(it.scoreboard),
                penaltyScoreboard = transformPenaltyScoreboard(it.scoreboard?.penalty),
                transmissionUrl = it.transmission?.featuredTransmissionsFragment?.url
            )
        }
    }

    /**
     * Gives null only for a null fragment; the kept fields are copied without change.
     */
    private fun transformTeamData(team: TeamFragment?): TeamHighlightsTeamInfo? {
        return if (team == null) null
        else TeamHighlightsTeamInfo(
            id = team.id,
            popularName = team.popularName,
            badgeSvgUrl = team.badge_svg,
            badgePngUrl = team.badge_png
        )
    }

    private fun transformScoreboard(scoreBoard: FeaturedMatchFragment.Scoreboard?): TeamHighlightsScoreboard {
        // A missing scoreboard or side counts as 0, so a match with no score data reads 0 to 0.
        return TeamHighlightsScoreboard(scoreBoard?.home ?: 0, scoreBoard?.away ?: 0)
    }

    private fun transformPenaltyScoreboard(penaltyScoreboard: FeaturedMatchFragment.Penalty?): TeamHighlightsScoreboard? {
        // Unlike the main scoreboard, a missing penalty block stays null, which keeps it apart
        // from a 0 to 0 penalty score. A present block fills absent sides with 0.
        return if (penaltyScoreboard == null) null
        else TeamHighlightsScoreboard(penaltyScoreboard.home ?: 0, penaltyScoreboard.away ?: 0)
    }
}
