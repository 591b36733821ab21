package com.selvoro.core.data.features.homelive.mappers

import com.apollographql.apollo.homelive.LiveEventsQuery
import com.selvoro.core.domain.entity.LiveEvent
import com.selvoro.core.domain.mappers.BaseMapper

class LiveRailEventMapper: BaseMapper<LiveEventsQuery.Event?, LiveEvent>() {
    /**
     * hasStats depends only on cobertura being present, whatever tr holds.
     */
    override fun transform(entity: LiveEventsQuery.Event?): LiveEvent {
        // A null event maps to a default LiveEvent() rather than null, so callers never receive
        // null.
        return entity?.let {
            // A plain let, not ?.let, so this block also runs when tr is null. The event is then
            // built from cobertura alone, with url falling back to cobertura's url. Missing ids
            // and scores become 0 and missing text becomes "". Penalty scores stay null, and
            // hasPenalty is true only when the penalty object exists.
            it.transmission.tr.let { tr ->
                LiveEvent(
                    url = tr?.url ?: it.transmission.cobertura?.url ?: "",
                    championshipLogoUrl = tr?.match?.phase?.championshipEdition?.championship?.logoUrl ?: "",
                    eventSlug = tr?.match?.phase?.championshipEdition?.championship?.slug ?: "",
                    eventName = tr?.match?.phase?.championshipEdition?.championship?.name ?: "",
                    matchId = tr?.match?.id ?: 0,
                    championshipId = tr?.match?.phase?.championshipEdition?.championship?.id ?: 0,
                    statusId = tr?.broadcastStatus?.id ?: "",
                    homeTeamId = tr?.match?.homeTeam?.id ?: 0,
                    videosUrl = tr?.gameVideos.orEmpty(),
                    homeTeamPopularName = tr?.match?.homeTeam?.popularName ?: "",
                    homeTeamPrimaryColor = tr?.match?.homeTeam?.editorialColors?.primary ?: "",
                    homeTeamSecondaryColor = tr?.match?.homeTeam?.editorialColors?.secondary ?: "",
                    homeTeamBadge = tr?.match?.homeTeam?.badge ?: "",
                    homeTeamScore = tr?.match?.scoreboard?.home ?: 0,
                    homeTeamPenalty= tr?.match?.scoreboard?.penalty?.home,
                    awayTeamPrimaryColor = tr?.match?.awayTeam?.editorialColors?.primary ?: "",
                    awayTeamSecondaryColor = tr?.match?.awayTeam?.editorialColors?.secondary ?: "",
                    awayTeamId = tr?.match?.awayTeam?.id ?: 0,
                    awayTeamPopularName = tr?.match?.awayTeam?.popularName ?: "",
                    awayTeamBadge = tr?.match?.awayTeam?.badge ?: "",
                    awayTeamScore = tr?.match?.scoreboard?.away ?: 0,
                    awayTeamPenalty = tr?.match?.scoreboard?.penalty?.away,
                    hasPenalty = tr?.match?.scoreboard?.penalty != null,
                    hasStats = it.transmission.cobertura != null,
                    eventTitle = it.transmission.cobertura?.infoBox?.header ?: "",
                    eventDescription = it.transmission.cobertura?.infoBox?.title ?: "",
                    status = it.transmission.cobertura?.status?.id?.name ?: "",
                    adAccountId = tr?.adsData?.adAccountID ?: "",
                    adCmsId = tr?.adsData?.adCmsID ?: "",
                    adCustomData = tr?.adsData?.adCustomData ?: "",
                    adUnit = tr?.adsData?.adUnit ?: "",
                )
            }

        } ?: LiveEvent()
    }
}
