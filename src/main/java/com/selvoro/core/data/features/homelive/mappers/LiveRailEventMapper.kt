/*
 * Converts one nullable event from the live-events GraphQL query into a non-null domain LiveEvent.
 * Match, championship, team, score, video and ad fields come from the transmission's tr object.
 * Coverage fields come from its cobertura object. Any missing value is replaced with a default, so
 * callers never receive null from this mapper.
 */
package com.selvoro.core.data.features.homelive.mappers

import com.apollographql.apollo.homelive.LiveEventsQuery
import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.mappers.BaseMapper

/**
 * The source type is nullable, so a list of query events with null entries can be passed through
 * this mapper without filtering first.
 */
class LiveRailEventMapper: BaseMapper<LiveEventsQuery.Event?, LiveEvent>() {
    /**
     * The result is never null. A null entity produces LiveEvent() with its default values, and a
     * present entity always produces a fully populated LiveEvent.
     */
    override fun transform(entity: LiveEventsQuery.Event?): LiveEvent {
        // The block always returns a LiveEvent, so the trailing ?: LiveEvent() runs only when
        // entity itself is null. For example, with tr.match.scoreboard home 2 and away 1 and no
        // penalty, the scores are 2 and 1 and both penalty fields are null. hasEventCoverage is
        // true whenever cobertura exists, even if its infoBox is missing and both titles become
        // "".
        return entity?.let {
            // A plain let, not ?.let, so this block also runs when tr is null. The event is then
            // built from cobertura alone, with url falling back to cobertura's url. Missing ids
            // and scores become 0 and missing text becomes "". Penalty scores stay null when
            // there is no penalty object.
            it.transmission.tr.let { tr ->
                LiveEvent(
                    eventUrl = tr?.url ?: it.transmission.cobertura?.url ?: "",
                    eventBadgeUrl = tr?.match?.phase?.championshipEdition?.championship?.logoUrl ?: "",
                    eventSlug = tr?.match?.phase?.championshipEdition?.championship?.slug ?: "",
                    eventHeader = tr?.match?.phase?.championshipEdition?.championship?.name ?: "",
                    matchId = tr?.match?.id ?: 0,
                    championshipId = tr?.match?.phase?.championshipEdition?.championship?.id ?: 0,
                    status = tr?.broadcastStatus?.id ?: "",
                    homeTeamId = tr?.match?.homeTeam?.id ?: 0,
                    videos = tr?.gameVideos.orEmpty(),
                    homeTeamName = tr?.match?.homeTeam?.popularName ?: "",
                    homeTeamPrimaryColor = tr?.match?.homeTeam?.editorialColors?.primary ?: "",
                    homeTeamSecondaryColor = tr?.match?.homeTeam?.editorialColors?.secondary ?: "",
                    homeTeamBadgeUrl = tr?.match?.homeTeam?.badge ?: "",
                    homeTeamScore = tr?.match?.scoreboard?.home ?: 0,
                    homeTeamScorePenalties = tr?.match?.scoreboard?.penalty?.home,
                    awayTeamPrimaryColor = tr?.match?.awayTeam?.editorialColors?.primary ?: "",
                    awayTeamSecondaryColor = tr?.match?.awayTeam?.editorialColors?.secondary ?: "",
                    awayTeamId = tr?.match?.awayTeam?.id ?: 0,
                    awayTeamName = tr?.match?.awayTeam?.popularName ?: "",
                    awayTeamBadgeUrl = tr?.match?.awayTeam?.badge ?: "",
                    awayTeamScore = tr?.match?.scoreboard?.away ?: 0,
                    awayTeamScorePenalties = tr?.match?.scoreboard?.penalty?.away,
                    hasEventCoverage = it.transmission.cobertura != null,
                    eventTitle = it.transmission.cobertura?.infoBox?.header ?: "",
                    coverageTitle = it.transmission.cobertura?.infoBox?.title ?: "",
                    coverageStatus = it.transmission.cobertura?.status?.id?.name ?: "",
                    adAccountId = tr?.adsData?.adAccountID ?: "",
                    adCmsId = tr?.adsData?.adCmsID ?: "",
                    adCustomData = tr?.adsData?.adCustomData ?: "",
                    adUnit = tr?.adsData?.adUnit ?: "",
                )
            }

        } ?: LiveEvent()
    }
}
