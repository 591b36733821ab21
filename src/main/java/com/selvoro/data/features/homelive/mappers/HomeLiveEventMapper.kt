/*
 * Converts a nullable live-event result from the GraphQL query into the domain HomeLiveEvent,
 * replacing each missing text with an empty string and each missing nested object with its
 * default-constructed entity. transform builds the top-level fields and hands the transmission to
 * transformTransmission, which picks one of two transmission shapes. The tr shape fans out into
 * the period, broadcast status and match helpers, and the match helper in turn uses the team,
 * scoreboard and timestamp helpers. No state is kept between calls, so one instance can map any
 * number of events.
 */
package com.selvoro.data.features.homelive.mappers

import com.apollographql.apollo.homelive.LiveEventsQuery
import com.apollographql.apollo.homelive.fragment.Cobertura
import com.apollographql.apollo.homelive.fragment.Tr
import com.selvoro.domain.entity.HomeLiveEvent
import com.selvoro.domain.mappers.BaseMapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class HomeLiveEventMapper : BaseMapper<LiveEventsQuery.Event?, HomeLiveEvent>() {

    /**
     * A null event yields HomeLiveEvent() rather than null, so callers always receive an entity.
     */
    override fun transform(entity: LiveEventsQuery.Event?): HomeLiveEvent = entity?.let {
        HomeLiveEvent(
            header = it.header ?: "",
            title = it.title ?: "",
            portraitImageUrl = it.portraitImage?.url ?: "",
            headline = HomeLiveEvent.Headline(
                title = it.headline?.title ?: "",
                link = it.headline?.link ?: ""
            ),
            transmission = transformTransmission(it.transmission)
        )
    } ?: HomeLiveEvent()

    private fun transformTransmission(transmissionFragment: LiveEventsQuery.Transmission): HomeLiveEvent.Transmission {
        val trTransmission = transmissionFragment.tr
        val coberturaTransmission = transmissionFragment.cobertura

        // The tr branch wins when both fragments are present; when neither is present, an empty
        // TRTransmission is returned.
        return when {
            trTransmission != null -> HomeLiveEvent.Transmission.TRTransmission(
                id = trTransmission.id,
                title = trTransmission.title ?: "",
                url = trTransmission.url ?: "",
                period = transformPeriod(trTransmission.period),
                currentTime = trTransmission.currentTime ?: "",
                broadcastStatus = transformBroadcast(trTransmission.broadcastStatus),
                match = transformMatch(trTransmission.match)
            )
            coberturaTransmission != null -> {
                HomeLiveEvent.Transmission.HomeLiveDefaultTransmission(
                    url = coberturaTransmission.url ?: "",
                    status = HomeLiveEvent.IdLabel(
                        id = "${coberturaTransmission.status?.id}",
                        label = coberturaTransmission.status?.label ?: ""
                    ),
                    infoBox = transformInfoBox(coberturaTransmission.infoBox),
                    competitionType = "${ coberturaTransmission.competitionType}"
                )
            }
            else -> HomeLiveEvent.Transmission.TRTransmission()
        }
    }

    private fun transformPeriod(period: Tr.Period?) = HomeLiveEvent.IdLabel(
        id = period?.id ?: "",
        label = period?.label ?: ""
    )

    private fun transformBroadcast(broadcast: Tr.BroadcastStatus) = HomeLiveEvent.IdLabel(
        id = broadcast.id,
        label = broadcast.label
    )

    private fun transformMatch(match: Tr.Match) = HomeLiveEvent.Match(
            hostTeam = transformTeam(match.homeTeam),
            guestTeam = transformTeam(match.awayTeam),
            championshipName = match.phase?.championshipEdition?.championship?.name ?: "",
            scoreboard = transformScoreboard(match.scoreboard),
            startTimeStamp = parseTimestamp("${match.startDate} ${match.startHour}")
        )

    /**
     * Takes Any? so both generated team types can share one mapping; any other value, including
     * null, gives an empty Team.
     */
    private fun transformTeam(team: Any?): HomeLiveEvent.Team {
        return when (team) {
            is Tr.HomeTeam -> HomeLiveEvent.Team(
                popularName = team.popularName,
                abbreviation = team.abbreviation ?: "",
                slug = team.slug,
                badge = team.badge
            )
            is Tr.AwayTeam -> HomeLiveEvent.Team(
                popularName = team.popularName,
                abbreviation = team.abbreviation ?: "",
                slug = team.slug,
                badge = team.badge
            )
            else -> HomeLiveEvent.Team()
        }
    }

    private fun transformScoreboard(scoreboard: Tr.Scoreboard?): HomeLiveEvent.Scoreboard {
        // Missing goal counts become 0, while penalty values stay null when the penalty object or
        // its field is absent, keeping "no penalty data" distinct from a score of 0.
        return scoreboard?.run {
            HomeLiveEvent.Scoreboard(
                host = home ?: 0,
                guest = away ?: 0,
                hostPenalty = penalty?.home,
                guestPenalty = penalty?.away
            )
        } ?: HomeLiveEvent.Scoreboard()
    }

    private fun transformInfoBox(infoBox: Cobertura.InfoBox?): HomeLiveEvent.InfoBox {
        return infoBox?.run {
            HomeLiveEvent.InfoBox(
                title = this.title ?: "",
                header = header ?: ""
            )
        } ?: HomeLiveEvent.InfoBox()
    }

    /**
     * Returns whole seconds since the epoch: parse yields milliseconds, so 1,500,999 ms becomes
     * 1500 s with the remainder truncated. Text that does not match the format is logged and
     * mapped to 0. This includes the case where startDate or startHour is null and the template
     * inserts "null".
     */
    private fun parseTimestamp(dateTimeString: String, format: String = "yyyy-MM-dd HH:mm:ss" ): Long {
        return SimpleDateFormat(format, Locale.US).apply {
            // Dates are given in Brazil time
            timeZone = TimeZone.getTimeZone(BRAZIL_TIMEZONE_ID)
        }.let {
            try {
                it.parse(dateTimeString).time / 1000 //date.time result in milliseconds
            } catch (e: ParseException) {
                Timber.e(e, "Failed to parse timestamp from $dateTimeString")
                0
            }
        }

    }

    companion object {
        /**
         * The zone ID used by parseTimestamp; TimeZone.getTimeZone falls back to GMT for IDs it
         * does not recognise.
         */
        private const val BRAZIL_TIMEZONE_ID = "BET"
    }
}
