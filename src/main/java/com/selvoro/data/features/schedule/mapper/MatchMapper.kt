/*
 * Converts the MatchFields GraphQL fragment into a domain Match, building teams, winner,
 * scoreboard, transmission and status one after another and combining them in a single constructor
 * call. Lookups into the fragment are null-safe, so absent data becomes defaults: empty strings,
 * zero ids, null nested objects or fallback enum values. ChampionshipScheduleMapper and
 * ScheduleMapper both call it for each schedule entry.
 */
package com.selvoro.data.features.schedule.mapper

import com.apollographql.apollo.schedule.fragment.MatchFields
import com.selvoro.domain.entity.BroadcastStatus
import com.selvoro.domain.entity.Championship
import com.selvoro.domain.entity.Gender
import com.selvoro.domain.entity.Penalty
import com.selvoro.domain.entity.Period
import com.selvoro.domain.entity.PeriodId
import com.selvoro.domain.entity.Scoreboard
import com.selvoro.domain.entity.Sport
import com.selvoro.domain.entity.TRTransmission
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.entity.schedule.Match.MatchStatus
import com.selvoro.domain.entity.schedule.Team
import com.selvoro.domain.mappers.BaseMapper

class MatchMapper : BaseMapper<MatchFields?, Match>() {

    /**
     * Uses let rather than ?.let, so a null fragment still returns a Match with empty teams, a
     * null championship, scoreboard and transmission, and NONE status.
     */
    override fun transform(entity: MatchFields?): Match = entity.let {

        val championship = it?.phase?.championshipEdition?.championship?.name?.let { Championship(it) }

        // Home and away teams are always built; a missing team gives id 0 and empty strings rather
        // than null.
        val homeTeam = Team(
            id = it?.homeTeam?.teamFields?.id ?: 0,
            name = it?.homeTeam?.teamFields?.name ?: "",
            popularName = it?.homeTeam?.teamFields?.popularName ?: "",
            slug = it?.homeTeam?.teamFields?.slug ?: "",
            abbreviation = it?.homeTeam?.teamFields?.abbreviation ?: "",
            badge = it?.homeTeam?.teamFields?.badge ?: ""
        )

        val awayTeam = Team(
            id = it?.awayTeam?.teamFields?.id ?: 0,
            name = it?.awayTeam?.teamFields?.name ?: "",
            popularName = it?.awayTeam?.teamFields?.popularName ?: "",
            slug = it?.awayTeam?.teamFields?.slug ?: "",
            abbreviation = it?.awayTeam?.teamFields?.abbreviation ?: "",
            badge = it?.awayTeam?.teamFields?.badge ?: ""
        )

        // Scoreboard is null when scoreboardFields is absent; inside it, penalty is read from the
        // outer fragment through it and stays null if no penaltyFields exist.
        val scoreboard = it?.scoreboard?.scoreboardFields?.let { sb ->
            Scoreboard(
                home = sb.home,
                away = sb.away,
                penalty = it?.scoreboard?.penalty?.penaltyFields?.let { pn ->
                    Penalty(
                        home = pn.home,
                        away = pn.away
                    )
                }
            )
        }

        // Unlike the home and away teams, the winner is null when absent, and it also carries a
        // gender obtained through Gender.fromAbbreviation.
        val winnerTeam = it?.winner?.teamFields?.let { wt ->
            Team(
                id = wt.id,
                name = wt.name,
                popularName = wt.popularName,
                slug = wt.slug,
                abbreviation = wt.abbreviation ?: "",
                badge = wt.badge,
                gender = Gender.fromAbbreviation(wt.gender)
            )
        }

        val transmission = it?.transmission?.trFields?.let { trTransmission ->
            TRTransmission(
                id = trTransmission.id,
                title = trTransmission.title ?: "",
                subtitle = trTransmission.subtitle ?: "",
                url = trTransmission.url ?: "",
                timerStatus = trTransmission.timerStatus ?: "",
                period = trTransmission.period?.let { period ->
                    Period(
                        id = try {
                            // valueOf needs the exact constant name; an id that names no PeriodId
                            // constant throws and falls back to UNKNOWN, and a missing period also
                            // gives UNKNOWN.
                            PeriodId.valueOf(period.id)
                        } catch (e: IllegalArgumentException) {
                            PeriodId.UNKNOWN
                        },
                        label = period.label
                    )
                } ?: Period(
                    id = PeriodId.UNKNOWN,
                    label = trTransmission.period?.label ?: ""
                ),
                timerStart = trTransmission.timerStart ?: "",
                currentTime = trTransmission.currentTime ?: "",
                hasTimer = trTransmission.hasTimer ?: false,
                broadcastStatus = try {
                    // An unrecognised broadcast status id falls back to REAL_TIME.
                    BroadcastStatus.valueOf(trTransmission.broadcastStatus.id)
                } catch (e: IllegalArgumentException) {
                    BroadcastStatus.REAL_TIME
                }
            )
        }

        val momentInfo = try {
            // A null moment gives NONE, and a name with no matching MatchStatus constant is caught
            // below and also gives NONE.
            it?.moment?.name?.let { moment -> MatchStatus.valueOf(moment) } ?: MatchStatus.NONE
        } catch (e: IllegalArgumentException) {
            MatchStatus.NONE
        }

        // Sport is fixed to SOCCER and scheduledNotification starts false for every mapped match.
        Match(
            startDate = it?.startDate,
            startHour = it?.startHour,
            championship = championship,
            round = it?.round,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            winner = winnerTeam,
            scoreBoard = scoreboard,
            transmission = transmission,
            sport = Sport.SOCCER,
            scheduledNotification = false,
            matchStatus = momentInfo
        )
    }
}
