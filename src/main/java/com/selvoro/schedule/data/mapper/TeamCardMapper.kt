/*
 * Converts an Apollo GraphQL team card response into the app's TeamCard model by flattening nested
 * nullable fragments into plain data classes. transform reads the team's name, badge, colour and
 * player photo, then hands the featured match fragment to transformFeaturedMatch. That method fans
 * out to small private helpers for phase, contestants, scoreboard, transmission, ads data and live
 * watch sources. Each helper returns null when its input fragment is null, so a missing branch
 * becomes a null field. Several missing strings fall back to an empty string, and a missing
 * championship id falls back to 0.
 */
package com.selvoro.schedule.data.mapper

import com.apollographql.apollo.schedule.data.TeamCardQuery
import com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete
import com.apollographql.apollo.schedule.data.fragment.TeamCardContestantTeam
import com.apollographql.apollo.schedule.data.fragment.TeamCardMatch
import com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard
import com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission
import com.selvoro.schedule.data.model.AdsData
import com.selvoro.schedule.data.model.Contestant
import com.selvoro.schedule.data.model.ContestantType
import com.selvoro.schedule.data.model.LiveWatchSources
import com.selvoro.schedule.data.model.Match
import com.selvoro.schedule.data.model.Penalty
import com.selvoro.schedule.data.model.Phase
import com.selvoro.schedule.data.model.ScoreBoard
import com.selvoro.schedule.data.model.TeamCard
import com.selvoro.schedule.data.model.Transmission
import com.selvoro.schedule.data.model.Video

class TeamCardMapper : BaseMapper<TeamCardQuery.Data, TeamCard>() {

    /**
     * Every field is read through the nullable teamCard and team chain, so a response without a
     * team still yields a card: an empty name and null for the rest. The badge prefers the SVG
     * URL, and an SVG that is null or empty (e.g. "") falls through to badgePng.
     */
    override fun transform(entity: TeamCardQuery.Data): TeamCard {
        return TeamCard(
            name = entity.teamCard?.team?.popularName ?: "",
            badgeUrl = entity.teamCard?.team?.badgeSvg?.takeIf { it.isNotEmpty() } ?: entity.teamCard?.team?.badgePng,
            primaryColor = entity.teamCard?.team?.editorialColors?.primary,
            highlightPlayerPhoto = entity.teamCard?.team?.highlightPlayerPhoto,
            featuredMatch = transformFeaturedMatch(entity.teamCard?.team?.featuredMatch?.teamCardMatch)
        )
    }

    private fun transformFeaturedMatch(entity: TeamCardMatch?): Match? {
        return entity?.let {
            // Each contestant is first mapped as a team; the athlete fragment is used only when
            // the team mapping gives null, meaning no team fragment is present. If neither
            // fragment exists, the contestant is null.
            Match(
                id = entity.id,
                startDate = entity.startDate,
                startHour = entity.startHour,
                phase = transformPhase(entity.phase),
                moment = "${entity.moment}",
                firstContestant = transformContestantTeam(entity.firstContestant?.teamCardContestantTeam)
                    ?: transformContestantAthlete(entity.firstContestant?.teamCardContestantAthlete),
                secondContestant = transformContestantTeam(entity.secondContestant?.teamCardContestantTeam)
                    ?: transformContestantAthlete(entity.secondContestant?.teamCardContestantAthlete),
                scoreboard = transformScoreboard(entity.scoreboard?.teamCardScoreboard),
                transmission = transformTransmission(entity.transmission?.teamCardTransmission),
                featuredVideo = entity.transmission?.teamCardTransmission?.featuredVideo?.let {
                    // A null video id becomes an empty string, so Video always gets a non-null id
                    // once a featured video exists.
                    Video(id = it.id?.toString() ?: "")
                },
                liveWatchSources = transformLiveWatchSources(entity.liveWatchSources?.filterNotNull()),
            )
        }
    }

    /**
     * The caller has already dropped null entries. A null list stays null, while an empty list
     * maps to an empty list.
     */
    private fun transformLiveWatchSources(entity: List<TeamCardMatch.LiveWatchSource>?): List<LiveWatchSources>? {
        return entity?.map {
            LiveWatchSources(
                name = it.teamCardLiveSource.name,
                cta = it.teamCardLiveSource.cta,
                officialLogoUrl = it.teamCardLiveSource.officialLogoUrl
            )
        }
    }

    /**
     * Phase is built positionally from the championship id and name. A missing edition or
     * championship gives id 0 and name "".
     */
    private fun transformPhase(entity: TeamCardMatch.Phase?): Phase? {
        return entity?.let { it ->
            Phase(
                it.championshipEdition?.championship?.id ?: 0,
                it.championshipEdition?.championship?.name ?: ""
            )
        }
    }

    /**
     * Penalty is created only when the response carries one, so a normal result has a null
     * penalty.
     */
    private fun transformScoreboard(entity: TeamCardScoreboard?): ScoreBoard? {
        return entity?.let {
            ScoreBoard(
                home = it.home,
                away = it.away,
                penalty = it.penalty?.let { penalty ->
                    Penalty(
                        home = penalty.home,
                        away = penalty.away
                    )
                }
            )
        }
    }

    /**
     * The URL is copied as it stands, and the ads block is mapped separately and may be null.
     */
    private fun transformTransmission(entity: TeamCardTransmission?): Transmission? {
        return entity?.let {
            Transmission(
                url = it.url,
                adsData = transformAdsData(it.adsData)
            )
        }
    }

    /**
     * Every ad field defaults to an empty string, so AdsData never holds a null string.
     */
    private fun transformAdsData(entity: TeamCardTransmission.AdsData?): AdsData? {
        return entity?.let {
            AdsData(
                adAccountId = it.adAccountID ?: "",
                adCmsId = it.adCmsID ?: "",
                adCustomData = it.adCustomData ?: "",
                adUnit = it.adUnit ?: ""
            )
        }
    }

    /**
     * The image comes from the flag of what the athlete represents. The SVG is preferred, and an
     * empty or missing SVG falls back to the PNG, or to null if both are missing.
     */
    private fun transformContestantAthlete(entity: TeamCardContestantAthlete?): Contestant? {
        return entity?.let {
            Contestant(
                contestantType = ContestantType.ATHLETE,
                name = it.popularName,
                imageUrl = it.represents?.flag?.svg?.toString()?.takeIf { it.isNotEmpty() }
                    ?: it.represents?.flag?.png?.toString(),
            )
        }
    }

    /**
     * The badge SVG is preferred, and an empty SVG string falls back to badgePng.
     */
    private fun transformContestantTeam(entity: TeamCardContestantTeam?): Contestant? {
        return entity?.let {
            Contestant(
                contestantType = ContestantType.TEAM,
                name = it.popularName,
                imageUrl = it.badgeSvg.takeIf { it.isNotEmpty() } ?: it.badgePng
            )
        }
    }
}
