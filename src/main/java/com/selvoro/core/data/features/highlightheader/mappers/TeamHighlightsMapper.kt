/*
 * Converts a team card query result into a TeamHighlights domain object for a highlight header.
 * The public transform builds the team's own fields and hands the same input to
 * transformFeaturedMatch. That helper takes the first match and fans out to the private helpers
 * for teams, scoreboard, phase, live sources and transmission. No step throws on missing data:
 * absent parts become null, empty strings or objects with null fields. The mapper keeps no state
 * between calls.
 */
package com.selvoro.core.data.features.highlightheader.mappers

import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment
import com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment
import com.apollographql.apollo.highlightheader.fragment.PhaseFragment
import com.apollographql.apollo.highlightheader.fragment.TeamFragment
import com.selvoro.core.domain.entity.BannerAds
import com.selvoro.core.domain.entity.ChampionshipEdition
import com.selvoro.core.domain.entity.ChampionshipPreMatch
import com.selvoro.core.domain.entity.EventTransmission
import com.selvoro.core.domain.entity.GenderData
import com.selvoro.core.domain.entity.LiveWatchSources
import com.selvoro.core.domain.entity.PhaseChampionship
import com.selvoro.core.domain.entity.TeamHighlights
import com.selvoro.core.domain.entity.TeamHighlightsFeaturedVideo
import com.selvoro.core.domain.entity.TeamHighlightsMatch
import com.selvoro.core.domain.entity.TeamHighlightsScoreboard
import com.selvoro.core.domain.entity.TeamHighlightsScoreboardPenalty
import com.selvoro.core.domain.entity.TeamHighlightsTeam
import com.selvoro.core.domain.entity.TeamHighlightsTeamInfo
import com.selvoro.core.domain.mappers.BaseMapper

class TeamHighlightsMapper : BaseMapper<GetTeamCardQuery.TeamFeaturedMatches, TeamHighlights>() {

    /**
     * Returns null when the phase carries no championship, so the edition's championship stays
     * null instead of becoming an empty object.
     */
    private fun transformChampionship(data: PhaseFragment.Championship?): ChampionshipPreMatch? {
        return data?.let {
            ChampionshipPreMatch(it.id, it.name, it.popularName, it.alternativeName, it.logoUrl, it.slug, it.url)
        }
    }

    /**
     * Always returns an edition, even for null input: url falls back to "" and the championship to
     * null.
     */
    private fun transformChampionshipEdition(data: PhaseFragment.ChampionshipEdition?): ChampionshipEdition {
        return ChampionshipEdition(
            data?.url ?: "",
            transformChampionship(data?.championship)
        )
    }

    /**
     * Always returns a transmission and a BannerAds, even when data is null. Their fields are then
     * null, hasPreGame is false and the featured video is null.
     */
    private fun transformEventTransmission(data: FeaturedTransmissionsFragment?): EventTransmission {
        return EventTransmission(
            data?.id,
            data?.title,
            data?.hasPreGame ?: false,
            BannerAds(
                data?.adsData?.adAccountID,
                data?.adsData?.adCmsID,
                data?.adsData?.adCustomData,
                data?.adsData?.adUnit
            ),
            data?.url,
            transformTeamHighlightsFeaturedVideo(data?.featuredVideo)
        )
    }

    /**
     * Only the first match in the list is mapped; any later ones are ignored. With a null or empty
     * list every field comes from a null match. Ids and dates are null, teams and phase are null,
     * and the transmission and scoreboard are objects with null contents. Because moment is read
     * with toString(), a missing moment gives the text "null".
     */
    private fun transformFeaturedMatch(featuredMatches: GetTeamCardQuery.TeamFeaturedMatches?): TeamHighlightsMatch {
        val featuredMatch = featuredMatches?.matches?.firstOrNull()?.featuredMatchFragment

        return TeamHighlightsMatch(
            featuredMatch?.id,
            featuredMatch?.startDate,
            featuredMatch?.startHour,
            featuredMatch?.moment.toString(),
            transformTeamData(featuredMatch?.homeTeam),
            transformTeamData(featuredMatch?.awayTeam),
            liveWatchData = transformLiveWatchData(featuredMatch?.liveWatchSources),
            transmission = transformEventTransmission(featuredMatch?.transmission?.featuredTransmissionsFragment),
            phase = transformPhaseChampionship(featuredMatch?.phase?.phaseFragment),
            teamHighlightsScoreboard = transformTeamHighlightsScoreboard(featuredMatch?.scoreboard)
        )
    }

    /**
     * toString() on a missing value gives the text "null", so both fields are always non-null
     * strings.
     */
    private fun transformGenderData(data: TeamFragment.GenderData?): GenderData {
        return GenderData(
            data?.definiteArticle.toString(),
            data?.abbreviation.toString()
        )
    }

    /**
     * Null entries are not dropped; each one becomes a LiveWatchSources with all fields null. The
     * output therefore has the same size as the input, so [source, null] gives two entries. A null
     * list gives an empty list.
     */
    private fun transformLiveWatchData(data: List<FeaturedMatchFragment.LiveWatchSource?>?): List<LiveWatchSources> {
        return data?.map {
            LiveWatchSources(
                it?.eventsLiveWatchSourceFragment?.name,
                it?.eventsLiveWatchSourceFragment?.description,
                it?.eventsLiveWatchSourceFragment?.url,
                it?.eventsLiveWatchSourceFragment?.cta,
                it?.eventsLiveWatchSourceFragment?.officialLogoUrl,
                it?.eventsLiveWatchSourceFragment?.transmissionId
            )
        } ?: emptyList()
    }

    private fun transformPhaseChampionship(data: PhaseFragment?): PhaseChampionship? {
        return data?.let {
            PhaseChampionship(it.id, it.name, transformChampionshipEdition(it.championshipEdition))
        }
    }

    /**
     * HomeTeam and AwayTeam are separate parameter types, which is why there are two overloads.
     * Each copies the same teamFragment fields and returns null when the team is absent.
     */
    private fun transformTeamData(data: FeaturedMatchFragment.HomeTeam?): TeamHighlightsTeamInfo? {
        return data?.let {
            TeamHighlightsTeamInfo(
                it.teamFragment.id,
                it.teamFragment.nickname,
                it.teamFragment.popularName,
                it.teamFragment.badge_svg,
                it.teamFragment.badge_png
            )
        }
    }

    private fun transformTeamData(data: FeaturedMatchFragment.AwayTeam?): TeamHighlightsTeamInfo? {
        return data?.let {
            TeamHighlightsTeamInfo(
                it.teamFragment.id,
                it.teamFragment.nickname,
                it.teamFragment.popularName,
                it.teamFragment.badge_svg,
                it.teamFragment.badge_png
            )
        }
    }

    /**
     * The duration is reduced to its formatted value, which is null when no duration is present.
     */
    private fun transformTeamHighlightsFeaturedVideo(data: FeaturedTransmissionsFragment.FeaturedVideo?): TeamHighlightsFeaturedVideo? {
        return data?.let {
            TeamHighlightsFeaturedVideo(it.id, it.caption, it.duration?.formatted)
        }
    }

    private fun transformTeamHighlightsPenalty(data: FeaturedMatchFragment.Penalty?): TeamHighlightsScoreboardPenalty? {
        return data?.let {
            TeamHighlightsScoreboardPenalty(it.home, it.away)
        }
    }

    /**
     * Always returns a scoreboard. Home and away may be null, and the penalty is null unless
     * penalty data exists.
     */
    private fun transformTeamHighlightsScoreboard(data: FeaturedMatchFragment.Scoreboard?): TeamHighlightsScoreboard {
        return TeamHighlightsScoreboard(
            data?.home,
            data?.away,
            transformTeamHighlightsPenalty(data?.penalty)
        )
    }

    /**
     * Accepts a null entity and still returns a full TeamHighlights. Abbreviation, nickname and
     * popularName fall back to "", while the badge URLs stay nullable.
     */
    override fun transform(entity: GetTeamCardQuery.TeamFeaturedMatches?): TeamHighlights {
        return TeamHighlights(
            team = TeamHighlightsTeam(
                abbreviation = entity?.team?.teamFragment?.abbreviation ?: "",
                nickname = entity?.team?.teamFragment?.nickname ?: "",
                popularName = entity?.team?.teamFragment?.popularName ?: "",
                featuredMatch = transformFeaturedMatch(entity),
                badgeSvgUrl = entity?.team?.teamFragment?.badge_svg,
                badgePngUrl = entity?.team?.teamFragment?.badge_png,
                gender = transformGenderData(entity?.team?.teamFragment?.genderData)
            )
        )
    }
}
