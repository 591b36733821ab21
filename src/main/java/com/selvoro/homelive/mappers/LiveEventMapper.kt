/*
 * Maps each HomeLiveEvent into a presentation object, choosing a football match layout or a
 * generic coverage layout from the sealed transmission subtype. transform dispatches on that
 * subtype, and each branch casts it back, derives a status enum and an isLive flag from string
 * ids, and copies the title, headline, image and header fields unchanged. Match period ids are
 * sorted into ongoing, pre-game or finished using two fixed lists in the companion. An
 * accent-tolerant regex over the lowercased header flags Olympic matches, while coverage events
 * take that flag from whether their competition type is anything other than NONE.
 */
package com.selvoro.homelive.mappers

import com.selvoro.domain.entity.HomeLiveEvent
import com.selvoro.domain.entity.PeriodId
import com.selvoro.domain.mappers.BaseMapper
import com.selvoro.homelive.CoverageLiveEventPO
import com.selvoro.homelive.CoverageLiveEventPO.COMPETITION
import com.selvoro.homelive.FootballLiveEventPO
import com.selvoro.homelive.LiveEventPO
import java.util.Locale

class LiveEventMapper : BaseMapper<HomeLiveEvent, LiveEventPO>() {

    /**
     * The when has no else branch, so adding a new Transmission subtype stops this from compiling
     * until a branch is added for it.
     */
    override fun transform(entity: HomeLiveEvent): LiveEventPO {
        return when (entity.transmission) {
            is HomeLiveEvent.Transmission.TRTransmission -> transformTRTransmission(entity)
            is HomeLiveEvent.Transmission.HomeLiveDefaultTransmission -> transformCoverage(entity)
        }
    }

    private fun transformTRTransmission(entity: HomeLiveEvent): LiveEventPO {
       // The cast cannot fail when reached through transform, which routes only TRTransmission
       // here.
       val matchTransmission =  entity.transmission as HomeLiveEvent.Transmission.TRTransmission
        val isOnGoingMatch: Boolean
        val isPreGame: Boolean
        val isFinishedMatch: Boolean

        // At most one of the three flags ends up true. For example, INTERVALO gives ongoing,
        // PRE_JOGO gives pre-game, FIM_DE_JOGO gives finished, and an id found in neither list
        // leaves all three false.
        if(STATUS_ON_GOING_MATCH_LIST.contains(matchTransmission.period.id)){
            isOnGoingMatch = true
            isPreGame = false
            isFinishedMatch = false
        }else if(matchTransmission.period.id == PeriodId.PRE_JOGO.name){
            isOnGoingMatch = false
            isPreGame = true
            isFinishedMatch = false
        }else{
            // An id that is neither ongoing nor pre-game counts as finished only if it is in the
            // finished list.
            isFinishedMatch = STATUS_FINISHED_MATCH_LIST.contains(matchTransmission.period.id)
            isOnGoingMatch = false
            isPreGame = false
        }
        // A finished period takes precedence over the broadcast status. Otherwise LIVE and
        // REAL_TIME map directly, and any other broadcast id, even during a running match, falls
        // back to FINISHED. For example, period SEGUNDO_TEMPO with broadcast REAL_TIME yields
        // REAL_TIME.
        val status = when {
            isFinishedMatch -> LiveEventPO.STATUS.FINISHED
            matchTransmission.broadcastStatus.id == STATUS_LIVE -> LiveEventPO.STATUS.LIVE
            matchTransmission.broadcastStatus.id == STATUS_REAL_TIME -> LiveEventPO.STATUS.REAL_TIME
            else -> LiveEventPO.STATUS.FINISHED
        }
        // isLive is true only when the broadcast is LIVE and the period is not finished, so a
        // REAL_TIME status always gives false.
        val isLive = STATUS_LIVE == matchTransmission.broadcastStatus.id && status != LiveEventPO.STATUS.FINISHED
        // The header is lowercased with the pt-BR locale and then searched anywhere for the
        // pattern. For example, "Jogos Olímpicos" becomes "jogos olímpicos", which contains
        // "límpi".
        val isOlympicEvent = Regex(OLYMPIC_REGEX).containsMatchIn(entity.header.lowercase(Locale("PT", "BR")))
        // The two unnamed `false` arguments bind by position to the parameters after eventStartTime.
        // Reordering the constructor's parameters silently changes what they set.
        return FootballLiveEventPO(
                id = matchTransmission.id,
                url =  matchTransmission.url,
                transmissionStatus = status,
                isLive = isLive,
                editorialText = entity.title,
                headlineTitle = entity.headline.title,
                headlineUrl = entity.headline.link,
                eventImageUrl = entity.portraitImageUrl,
                header = entity.header,
                isOlimpic = isOlympicEvent,
                eventName = matchTransmission.match.championshipName,
                eventTimePeriod = matchTransmission.period.label,
                eventTimePeriodId = matchTransmission.period.id,
                eventStartTime = matchTransmission.match.startTimeStamp,
                false,
                false,
                hostName = matchTransmission.match.hostTeam.popularName,
                hostShortName = matchTransmission.match.hostTeam.abbreviation,
                hostSlug = matchTransmission.match.hostTeam.slug,
                hostScore = matchTransmission.match.scoreboard.host,
                hostShieldUrl = matchTransmission.match.hostTeam.badge,
                guestName = matchTransmission.match.guestTeam.popularName,
                guestShortName = matchTransmission.match.guestTeam.abbreviation,
                guestSlug = matchTransmission.match.guestTeam.slug,
                guestShieldUrl = matchTransmission.match.guestTeam.badge,
                guestScore = matchTransmission.match.scoreboard.guest,
                onGoingMatch = isOnGoingMatch,
                hostPenaltyScore = matchTransmission.match.scoreboard.hostPenalty,
                guestPenaltyScore = matchTransmission.match.scoreboard.guestPenalty,
                preMatch = isPreGame,
                postMatch = isFinishedMatch

        )
    }

    /**
     * Derives status from the coverage status id alone, because default transmissions carry no
     * match period.
     */
    private fun transformCoverage(entity: HomeLiveEvent): LiveEventPO {
        val liveTransmission = entity.transmission as HomeLiveEvent.Transmission.HomeLiveDefaultTransmission
        // Only the two AO_VIVO ids count as live, and any other or unknown id becomes FINISHED.
        val status = when (liveTransmission.status.id) {
            STATUS_COVERAGE_LIVE -> LiveEventPO.STATUS.LIVE
            STATUS_COVERAGE_LIVE_NO_VIDEO -> LiveEventPO.STATUS.LIVE_NO_VIDEO
            else -> LiveEventPO.STATUS.FINISHED
        }
        // Both live variants, with and without video, count as live here, whereas the match path
        // requires a LIVE broadcast.
        val isLive = status != LiveEventPO.STATUS.FINISHED
        val competitionType = COMPETITION.getEnum(liveTransmission.competitionType)
        // The Olympic flag for coverage events is true for any resolved competition type except
        // NONE.
        val hasCompetition = (competitionType != COMPETITION.NONE)
        return CoverageLiveEventPO(
                url = liveTransmission.url,
                transmissionStatus = status,
                isLive = isLive,
                editorialText = entity.title,
                headlineTitle = entity.headline.title,
                headlineUrl = entity.headline.link,
                eventImageUrl = entity.portraitImageUrl,
                header = entity.header,
                isOlimpic = hasCompetition,
                infoBoxHeader = liveTransmission.infoBox.header,
                infoBoxTitle = liveTransmission.infoBox.title,
                competitionType = competitionType
        )
    }

    companion object {
        /**
         * Each alternation accepts an accented or plain letter, or y in the first slot. Uppercase
         * input is covered only because the header is lowercased before matching.
         */
        private const val OLYMPIC_REGEX = "l(i|í|y)mp(i|í)"
        private const val STATUS_LIVE = "LIVE"
        private const val STATUS_REAL_TIME = "REAL_TIME"
        /**
         * These ids are compared with the coverage status id in transformCoverage, not with the
         * match broadcast status.
         */
        private const val STATUS_COVERAGE_LIVE = "AO_VIVO"
        private const val STATUS_COVERAGE_LIVE_NO_VIDEO = "AO_VIVO_SEM_VIDEO"

        /**
         * This list holds period enum names for which a match counts as ongoing. Matching is by
         * exact string name, so renaming a PeriodId constant changes which incoming ids match.
         */
        private val STATUS_ON_GOING_MATCH_LIST = listOf(
                PeriodId.PRIMEIRO_TEMPO.name,
                PeriodId.INTERVALO.name,
                PeriodId.SEGUNDO_TEMPO.name,
                PeriodId.PRORROGACAO.name,
                PeriodId.PRIMEIRO_TEMPO_PRORROGACAO.name,
                PeriodId.INTERVALO_PRORROGACAO.name,
                PeriodId.SEGUNDO_TEMPO_PRORROGACAO.name,
                PeriodId.PENALIDADES.name,
                PeriodId.AGUARDANDO_PENALIDADES.name
        )

        /**
         * This list holds period names treated as finished. PRE_JOGO is checked separately, and an
         * id in neither list leaves the match unclassified.
         */
        private val STATUS_FINISHED_MATCH_LIST = listOf(
                PeriodId.FIM_DE_JOGO.name,
                PeriodId.POS_JOGO_AO_VIVO.name,
                PeriodId.POS_JOGO.name
        )
    }

}
