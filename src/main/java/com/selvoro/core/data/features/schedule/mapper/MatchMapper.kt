/*
 * Builds a domain Match from a match fragment and accepts a null fragment or a gap at any nested
 * level. Home and away teams are always built, with 0 or empty strings for missing values.
 * Championship, guest team, scoreboard, penalty and transmission stay null unless their node is
 * present. Enum-valued fields are parsed by constant name, with a fallback when parsing fails, and
 * sport and favorite are fixed. The schedule mappers call this once per entry and may overwrite
 * matchStatus afterwards.
 */
package com.selvoro.core.data.features.schedule.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.selvoro.core.domain.entity.BroadcastStatus
import com.selvoro.core.domain.entity.Championship
import com.selvoro.core.domain.entity.Gender
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.domain.entity.Scoreboard
import com.selvoro.core.domain.entity.Sport
import com.selvoro.core.domain.entity.TRTransmission
import com.selvoro.core.domain.entity.schedule.Match
import com.selvoro.core.domain.entity.schedule.Team
import com.selvoro.core.domain.mappers.BaseMapper
import k2.MatchFragment

@StabilityInferred(parameters = 1)
class MatchMapper : BaseMapper<MatchFragment, Match>() {
    /**
     * With a null entity, every nullable field is null, both teams hold only defaults and
     * matchStatus is NONE. In the scoreboard, the pair's first value goes to the away score and
     * its second value to the home score, and the penalty pair follows the same order. A penalty
     * needs score data to be present, because it is read inside the scoreData block.
     */
    override fun transform(entity: MatchFragment?) = Match(
        id = entity?.id,
        slug = entity?.slug,
        championship = entity?.tournament?.championship?.info?.name?.let {
            // A missing championship name leaves championship null, while the schedule mappers
            // fall back to an empty name instead.
            Championship(it)
        },
        roundNumber = entity?.number,
        homeTeam = Team(
            id = entity?.homeTeam?.teamNode?.team?.id ?: 0,
            name = entity?.homeTeam?.teamNode?.team?.name ?: "",
            popularName = entity?.homeTeam?.teamNode?.team?.popularName ?: "",
            slug = entity?.homeTeam?.teamNode?.team?.slug ?: "",
            logo = entity?.homeTeam?.teamNode?.team?.logo ?: "",
            badge = entity?.homeTeam?.teamNode?.team?.badge ?: ""
        ),
        awayTeam = Team(
            id = entity?.awayTeam?.teamNode?.team?.id ?: 0,
            name = entity?.awayTeam?.teamNode?.team?.name ?: "",
            popularName = entity?.awayTeam?.teamNode?.team?.popularName ?: "",
            slug = entity?.awayTeam?.teamNode?.team?.slug ?: "",
            logo = entity?.awayTeam?.teamNode?.team?.logo ?: "",
            badge = entity?.awayTeam?.teamNode?.team?.badge ?: ""
        ),
        guestTeam = entity?.guest?.teamNode?.team?.let { team ->
            Team(
                id = team.id,
                name = team.name,
                popularName = team.popularName,
                slug = team.slug,
                logo = team.logo ?: "",
                badge = team.badge,
                gender = Gender.fromAbbreviation(team.genderAbbreviation)
            )
        },
        scoreboard = entity?.score?.scoreNode?.scoreData?.let { scoreData ->
            Scoreboard(
                awayTeamScore = scoreData.first,
                homeTeamScore = scoreData.second,
                penalty = entity?.score?.penaltyRef?.penaltyNode?.penalty?.let { penalty ->
                    Penalty(
                        awayTeamScore = penalty.first,
                        homeTeamScore = penalty.second
                    )
                }
            )
        },
        trTransmission = entity?.broadcast?.broadcastNode?.transmission?.let { transmission ->
            TRTransmission(
                id = transmission.id,
                title = transmission.title ?: "",
                description = transmission.description ?: "",
                subtitle = transmission.subtitle ?: "",
                channel = transmission.channel ?: "",
                period = if (transmission.period != null) {
                    // Period is never null on a transmission. A present period keeps its label,
                    // and only its id is checked against PeriodId.
                    Period(
                        id = try {
                            // valueOf needs an exact, case-sensitive match with a constant name,
                            // so an id the enum lacks throws IllegalArgumentException and falls
                            // back below.
                            PeriodId.valueOf(transmission.period.id)
                        } catch (e: IllegalArgumentException) {
                            PeriodId.UNKNOWN
                        },
                        label = transmission.period.label
                    )
                } else {
                    // A transmission without period data still gets a Period, with UNKNOWN and an
                    // empty label, so callers need no null check.
                    Period(
                        id = PeriodId.UNKNOWN,
                        label = ""
                    )
                },
                url = transmission.url ?: "",
                code = transmission.code ?: "",
                highlight = transmission.highlight ?: false,
                status = try {
                    // Status names are matched exactly against BroadcastStatus, and an
                    // unrecognised name is treated as REAL_TIME rather than UNKNOWN.
                    BroadcastStatus.valueOf(transmission.status.id)
                } catch (e: IllegalArgumentException) {
                    BroadcastStatus.REAL_TIME
                }
            )
        },
        sport = Sport.SOCCER,
        favorite = false,
        matchStatus = try {
            // A null fragment, moment or name reaches the elvis and gives NONE. A present name
            // that matches no constant throws inside valueOf and is caught below, which also gives
            // NONE.
            entity?.matchMoment?.name?.let { Match.MatchStatus.valueOf(it) }
                ?: Match.MatchStatus.NONE
        } catch (e: IllegalArgumentException) {
            // This catch covers only names that valueOf rejects. The null cases never throw
            // because the elvis handles them first.
            Match.MatchStatus.NONE
        }
    )
}
