/*
 * Turns a team's highlights record into one flat, display-ready value for its featured match. The
 * companion factory reads the featured match and puts in defaults for missing nested data. It
 * derives two date strings from one parsed start date plus the start hour, using the shared
 * formatting helpers. Missing ids become 0 and missing texts become empty strings, so only
 * popularName, moment, scoreboard and featuredVideo can end up null.
 */
package com.selvoro.core.domain.entity

import com.selvoro.core.domain.entity.utils.formatDayAndHour
import com.selvoro.core.domain.entity.utils.formatDayMonthAndHour
import com.selvoro.core.domain.entity.utils.getChampionshipName
import com.selvoro.core.domain.extensions.toDate

/**
 * dateFormatPreMath and dateFormatPostMath hold the same moment in two layouts, day-month-hour and
 * day-hour. hasTransmissions comes from liveWatchData alone, not from transmissionUrl or
 * hasPreEventLink.
 */
data class HeartTeamMatchItem(
    val gender: GenderData,
    val nickname: String,
    val popularName: String?,
    val dateFormatPreMath: String,
    val championshipName: String,
    val championshipBadge: String,
    val homeTeamId: Int,
    val homeTeamName: String,
    val homeTeamBadgeSvg: String,
    val homeTeamBadgePng: String,
    val awayTeamId: Int,
    val awayTeamName: String,
    val awayTeamBadgeSvg: String,
    val awayTeamBadgePng: String,
    val hasTransmissions: Boolean,
    val hasPreEventLink: Boolean,
    val liveWatchData: List<LiveWatchSources>,
    val transmissionUrl: String,
    val moment: String?,
    val ads: BannerAds,
    val matchId: Int,
    val championshipId: Int,
    val championshipSlug: String,
    val dateFormatPostMath: String,
    val scoreboard: TeamHighlightsScoreboard? = null,
    val featuredVideo: TeamHighlightsFeaturedVideo? = null
) {
    /**
     * Ids for the home team, away team, match and championship all fall back to 0 when absent, so
     * a stored 0 cannot be told apart from a missing entity.
     */
    companion object {
        // Builds the item from the team's featured match; null when there is no match or no parsable start date.
        fun create(teamHighlights: TeamHighlights): HeartTeamMatchItem? {
            // A null featured match ends the chain here and returns null before any other field is
            // read.
            return teamHighlights.team.featuredMatch?.let {
                // The one parsed date feeds both formatters together with the unchanged start
                // hour. The championship name, badge, id and slug each walk phase, then edition,
                // then championship, so a break at any link yields an empty string or 0.
                it.startDate?.toDate()?.let { date ->
                    HeartTeamMatchItem(
                        gender = teamHighlights.team.gender,
                        nickname = teamHighlights.team.nickname,
                        popularName = teamHighlights.team.popularName,
                        dateFormatPreMath = formatDayMonthAndHour(date, it.startHour),
                        championshipName = getChampionshipName(it.phase?.championshipEdition?.championship).orEmpty(),
                        championshipBadge = it.phase?.championshipEdition?.championship?.logoUrl.orEmpty(),
                        homeTeamId = it.homeTeam?.id ?: 0,
                        homeTeamName = it.homeTeam?.popularName.orEmpty(),
                        homeTeamBadgeSvg = it.homeTeam?.badgeSvgUrl.orEmpty(),
                        homeTeamBadgePng = it.homeTeam?.badgePngUrl.orEmpty(),
                        awayTeamId = it.awayTeam?.id ?: 0,
                        awayTeamName = it.awayTeam?.popularName.orEmpty(),
                        awayTeamBadgeSvg = it.awayTeam?.badgeSvgUrl.orEmpty(),
                        awayTeamBadgePng = it.awayTeam?.badgePngUrl.orEmpty(),
                        hasTransmissions = it.liveWatchData.isNotEmpty(),
                        hasPreEventLink = it.transmission.hasPreEvent,
                        transmissionUrl = it.transmission.url.orEmpty(),
                        liveWatchData = it.liveWatchData,
                        ads = it.transmission.bannerAds,
                        matchId = it.id ?: 0,
                        championshipId = it.phase?.championshipEdition?.championship?.id ?: 0,
                        championshipSlug = it.phase?.championshipEdition?.championship?.slug.orEmpty(),
                        dateFormatPostMath = formatDayAndHour(date, it.startHour),
                        scoreboard = it.teamHighlightsScoreboard,
                        featuredVideo = it.transmission.featuredVideo,
                        moment = it.moment
                    )
                }
            }
        }
    }
}
