/*
 * Turns domain home live events into presentation events, choosing the branch by the runtime type
 * of the transmission. Default transmissions become coverage events, whose status comes only from
 * the status id. TR transmissions become football events, whose status combines the match period
 * id with the broadcast status id. The companion constants are the ids these comparisons test
 * against.
 */
package com.selvoro.appsplatform.main.homelive.mappers

import com.selvoro.appsplatform.main.homelive.CoverageLiveEventPO
import com.selvoro.appsplatform.main.homelive.FootballLiveEventPO
import com.selvoro.appsplatform.main.homelive.LiveEventPO
import com.selvoro.core.domain.entity.HomeLiveEvent
import com.selvoro.core.domain.entity.HomeLiveEvent.Transmission
import com.selvoro.core.domain.mappers.BaseMapper
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

class LiveEventMapper : BaseMapper<HomeLiveEvent, LiveEventPO>() {
    companion object {
        private const val STATUS_LIVE = "LIVE"

        private const val STATUS_COVERAGE_LIVE = "AO_VIVO"
        private const val STATUS_COVERAGE_LIVE_NO_VIDEO = "AO_VIVO_SEM_VIDEO"

        private const val STATUS_REAL_TIME = "REAL_TIME"
        /**
         * Period ids of a match in play; a match in any of these periods gets isTimerRunning set
         * on its football event.
         */
        private val STATUS_ON_GOING_MATCH_LIST = listOf(
            "PRIMEIRO_TEMPO",
            "INTERVALO",
            "SEGUNDO_TEMPO",
            "PRORROGACAO",
            "PRIMEIRO_TEMPO_PRORROGACAO",
            "INTERVALO_PRORROGACAO",
            "SEGUNDO_TEMPO_PRORROGACAO",
            "PENALIDADES",
            "AGUARDANDO_PENALIDADES"
        )

        /**
         * Period ids of a finished match; each forces FINISHED and postMatch whatever the
         * broadcast status says.
         */
        private val STATUS_FINISHED_MATCH_LIST = listOf("FIM_DE_JOGO", "POS_JOGO_AO_VIVO", "POS_JOGO")

        /**
         * Searched in the lowercased header: "l", then i, í or y, then "mp", then i or í, so both
         * "limpi" and "lympí" match.
         */
        private const val OLYMPIC_REGEX = "l(i|í|y)mp(i|í)"
    }

    /**
     * The cast holds only because transform dispatches on the transmission type first.
     */
    private fun transformCoverage(entity: HomeLiveEvent): LiveEventPO {
        with(entity.transmission as Transmission.HomeLiveDefaultTransmission) {
            // Unknown status ids fall to FINISHED, which also sets hasVideo to false.
            val statusEnum = when (status.id) {
                STATUS_COVERAGE_LIVE -> LiveEventPO.STATUS.LIVE
                STATUS_COVERAGE_LIVE_NO_VIDEO -> LiveEventPO.STATUS.LIVE_NO_VIDEO
                else -> LiveEventPO.STATUS.FINISHED
            }
            // Any competition other than NONE marks the event as a competition promo.
            val competition = CoverageLiveEventPO.COMPETITION.getEnum(competitionType)

            return CoverageLiveEventPO(
                id = url,
                statusEvent = statusEnum,
                hasVideo = (statusEnum != LiveEventPO.STATUS.FINISHED),
                title = entity.title,
                headlineTitle = entity.headline.title,
                headlineVideoId = entity.headline.link,
                imageUrl = entity.portraitImageUrl,
                categoryTitle = entity.header,
                isCompetitionPromo = competition != CoverageLiveEventPO.COMPETITION.NONE,
                competitionTitle = infoBox.header,
                competitionSubTitle = infoBox.title,
                competition = competition,
            )
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun transformTRTransmission(entity: HomeLiveEvent): LiveEventPO {
        return with(entity.transmission as Transmission.TRTransmission) {
            // If the period id matches no list, all three flags stay false: the timer is stopped
            // and the event is neither pre-match nor post-match.
            var isOngoingMatch = false
            var isPreMatch = false
            var isFinishedMatch = false
            when (period.id) {
                in STATUS_ON_GOING_MATCH_LIST -> {
                    isOngoingMatch = true
                }
                "PRE_JOGO" -> {
                    isPreMatch = true
                }
                in STATUS_FINISHED_MATCH_LIST -> {
                    isFinishedMatch = true
                }
            }

            // For example, period FIM_DE_JOGO with broadcast LIVE gives FINISHED, and period
            // INTERVALO with REAL_TIME gives REAL_TIME. A broadcast id other than LIVE or
            // REAL_TIME gives FINISHED.
            val status = if (isFinishedMatch) {
                LiveEventPO.STATUS.FINISHED
            } else when (broadcastStatus.id) {
                STATUS_LIVE -> LiveEventPO.STATUS.LIVE
                STATUS_REAL_TIME -> LiveEventPO.STATUS.REAL_TIME
                else -> LiveEventPO.STATUS.FINISHED
            }

            // Needs both the LIVE broadcast id and a non-finished status, so a finished period
            // with a LIVE broadcast gives false.
            val isLive = (STATUS_LIVE == broadcastStatus.id &&
                    status != LiveEventPO.STATUS.FINISHED)
            // The header is lowercased with the pt-BR locale before the search, so an uppercase
            // header matches as well.
            val isOlympic =
                entity.header.lowercase(Locale("PT", "BR")).contains(OLYMPIC_REGEX.toRegex())

            // Scores, names and labels are copied as they are, and showScoreLabels and isFavorited
            // always start as false.
            FootballLiveEventPO(
                id = id,
                url = url,
                status = status,
                isLive = isLive,
                title = entity.title,
                headlineTitle = entity.headline.title,
                headlineVideoId = entity.headline.link,
                imageUrl = entity.portraitImageUrl,
                categoryTitle = entity.header,
                isOlympic = isOlympic,
                leagueHeaderText = match.championshipName,
                leagueRoundText = period.label,
                leagueStageText = period.id,
                eventStartTime = match.startTimeStamp,
                showScoreLabels = false,
                isFavorited = false,
                hostName = match.hostTeam.popularName,
                hostAbbr = match.hostTeam.abbreviation,
                hostSlug = match.hostTeam.slug,
                hostScore = match.scoreboard.host,
                hostLogoUrl = match.hostTeam.badge,
                guestName = match.guestTeam.popularName,
                guestAbbr = match.guestTeam.abbreviation,
                guestSlug = match.guestTeam.slug,
                guestLogoUrl = match.guestTeam.badge,
                guestScore = match.scoreboard.guest,
                isTimerRunning = isOngoingMatch,
                hostPenaltyScore = match.scoreboard.hostPenalty,
                guestPenaltyScore = match.scoreboard.guestPenalty,
                preMatch = isPreMatch,
                postMatch = isFinishedMatch,
            )
        }
    }

    /**
     * Dispatches on the transmission subtype, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    override fun transform(entity: HomeLiveEvent): LiveEventPO {
        return when (entity.transmission) {
            is Transmission.TRTransmission -> transformTRTransmission(entity)
            is Transmission.HomeLiveDefaultTransmission -> transformCoverage(entity)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
