/*
 * Converts one Apollo live-events Event into a HomeLiveEvent, using empty strings and
 * default-built domain objects where most fields are missing. For the transmission, the tr
 * fragment is preferred, then the cobertura fragment, then an empty TRTransmission. Only the tr
 * branch goes on to build period, broadcast status, match, teams and scoreboard. The match start
 * date and hour are joined and parsed in Brazilian time into epoch seconds, with 0 when parsing
 * fails.
 */
package com.selvoro.core.data.features.homelive.mappers

import com.apollographql.apollo.homelive.LiveEventsQuery.Event
import com.apollographql.apollo.homelive.LiveEventsQuery.Transmission
import com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox
import com.apollographql.apollo.homelive.fragment.Tr.AwayTeam
import com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus
import com.apollographql.apollo.homelive.fragment.Tr.HomeTeam
import com.apollographql.apollo.homelive.fragment.Tr.Match
import com.apollographql.apollo.homelive.fragment.Tr.Period
import com.apollographql.apollo.homelive.fragment.Tr.Scoreboard
import com.selvoro.core.domain.entity.HomeLiveEvent
import com.selvoro.core.domain.mappers.BaseMapper

import logging.Logger

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class HomeLiveEventMapper : BaseMapper<Event?, HomeLiveEvent>() {
    /**
     * A null event maps to a default HomeLiveEvent rather than null, so callers always receive an
     * object.
     */
    override fun transform(entity: Event?) = entity?.let {
        HomeLiveEvent(
            header = it.header.orEmpty(),
            title = it.title.orEmpty(),
            image = it.portraitImage?.url.orEmpty(),
            headline = HomeLiveEvent.Headline(
                title = it.headline?.title.orEmpty(),
                url = it.headline?.link.orEmpty()
            ),
            transmission = transformTransmission(it.transmission)
        )
    } ?: HomeLiveEvent()

    /**
     * When both fragments are present tr wins; when neither is, the result is an empty
     * TRTransmission rather than the default transmission type.
     */
    private fun transformTransmission(transmissionFragment: Transmission): HomeLiveEvent.Transmission =
        transmissionFragment.tr?.let {
            HomeLiveEvent.Transmission.TRTransmission(
                id = it.id,
                title = it.title.orEmpty(),
                url = it.url.orEmpty(),
                period = transformPeriod(it.period),
                currentTime = it.currentTime.orEmpty(),
                broadcastStatus = transformBroadcast(it.broadcastStatus),
                match = transformMatch(it.match)
            )
        } ?: transmissionFragment.cobertura?.let {
            HomeLiveEvent.Transmission.HomeLiveDefaultTransmission(
                url = it.url.orEmpty(),
                status = HomeLiveEvent.IdLabel(
                    id = it.status?.id.toString(),
                    label = it.status?.label.orEmpty()
                ),
                infoBox = transformInfoBox(it.infoBox),
                competitionType = it.competitionType.toString()
            )
        } ?: HomeLiveEvent.Transmission.TRTransmission()

    private fun transformInfoBox(infoBox: InfoBox?) =
        infoBox?.let {
            HomeLiveEvent.InfoBox(
                title = it.title.orEmpty(),
                header = it.header.orEmpty()
            )
        } ?: HomeLiveEvent.InfoBox()

    /**
     * A null period gives an IdLabel whose id and label are both empty.
     */
    private fun transformPeriod(period: Period?) =
        HomeLiveEvent.IdLabel(
            id = period?.id.orEmpty(),
            label = period?.label.orEmpty()
        )

    /**
     * Unlike period, broadcast status and its id and label are used without null fallbacks.
     */
    private fun transformBroadcast(broadcast: BroadcastStatus) =
        HomeLiveEvent.IdLabel(
            id = broadcast.id,
            label = broadcast.label
        )

    private fun transformMatch(match: Match) =
        HomeLiveEvent.Match(
            homeTeam = transformTeam(match.homeTeam),
            awayTeam = transformTeam(match.awayTeam),
            championship = match.phase?.championshipEdition?.championship?.name.orEmpty(),
            queueDate = parseTimestamp(
                dateTimeString = "${match.startDate} ${match.startHour}"
            ),
            scoreboard = transformScoreboard(match.scoreboard)
        )

    /**
     * Takes Any? so the distinct generated HomeTeam and AwayTeam types share one function; any
     * other value, including null, gives a default Team.
     */
    private fun transformTeam(team: Any?) = when (team) {
        is HomeTeam -> HomeLiveEvent.Team(
            popularName = team.popularName,
            abbreviation = team.abbreviation.orEmpty(),
            slug = team.slug,
            badge = team.badge
        )
        is AwayTeam -> HomeLiveEvent.Team(
            popularName = team.popularName,
            abbreviation = team.abbreviation.orEmpty(),
            slug = team.slug,
            badge = team.badge
        )
        else -> HomeLiveEvent.Team()
    }

    private fun transformScoreboard(scoreboard: Scoreboard?) =
        scoreboard?.let {
            // Missing goal counts become 0, but penalty scores stay null, so having no shootout
            // stays distinct from a shootout scored 0.
            HomeLiveEvent.Scoreboard(
                home = it.home ?: 0,
                away = it.away ?: 0,
                penaltyHome = it.penalty?.home,
                penaltyAway = it.penalty?.away
            )
        } ?: HomeLiveEvent.Scoreboard()

    private fun parseTimestamp(
        dateTimeString: String,
        pattern: String = "yyyy-MM-dd HH:mm:ss"
    ): Long {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe.
        val dateFormat = SimpleDateFormat(pattern, Locale.US).apply {
            // Java maps the legacy ID BET to America/Sao_Paulo; an ID it did not recognise would
            // fall back to GMT.
            timeZone = TimeZone.getTimeZone(BRAZIL_TIMEZONE_ID)
        }
        return try {
            // Milliseconds are divided by 1000 to give whole seconds, for example
            // 1,700,000,000,123 ms becomes 1,700,000,000.
            dateFormat.parse(dateTimeString).time / 1000
        } catch (e: ParseException) {
            Logger.error(e, "Failed to parse timestamp from $dateTimeString")
            // Unparseable text yields 0, which callers cannot tell apart from the epoch itself.
            0L
        }
    }

    companion object {
        private const val BRAZIL_TIMEZONE_ID = "BET"
    }
}
