/*
 * Converts a team-schedule GraphQL result into the domain TeamSchedule. The team fragment becomes
 * a Team, and the optional featured match and every agenda entry go through the injected
 * MatchMapper. Each non-null championship edition becomes a ChampionshipSchedule whose past, now
 * and future lists are tagged with a MatchStatus after mapping.
 */
package com.selvoro.data.features.schedule.mapper

import com.apollographql.apollo.schedule.TeamScheduleQuery
import com.selvoro.domain.entity.Championship
import com.selvoro.domain.entity.Gender
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.entity.schedule.Team
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.domain.mappers.BaseMapper

class TeamScheduleMapper(private val matchMapper: MatchMapper) :
    BaseMapper<TeamScheduleQuery.TeamSchedule, TeamSchedule>() {

    /**
     * Inside with, bare names such as id, name and gender read from entity.teamFields, while
     * featuredMatch and championshipsEditions are reached through entity explicitly; a null
     * abbreviation becomes an empty string.
     */
    override fun transform(entity: TeamScheduleQuery.TeamSchedule) =
        with(entity.teamFields) {
            TeamSchedule(
                team = Team(
                    id = id,
                    name = name,
                    popularName = popularName,
                    slug = slug,
                    abbreviation = abbreviation ?: "",
                    badge = badge,
                    gender = Gender.fromAbbreviation(gender)
                ),
                featuredMatch = entity.featuredMatch?.matchFields?.let { matchMapper.transform(it) },
                championshipSchedules = entity.championshipsEditions?.filterNotNull()?.map {
                    // Here it is the edition, but inside each map below it is the agenda entry,
                    // and inside forEach it is the mapped Match; a null agenda list stays null and
                    // an empty one gives an empty list.
                    ChampionshipSchedule(
                        championship = Championship(name = it.championship?.name ?: ""),
                        past = it.currentPhase?.agenda?.past?.map { matchMapper.transform(it?.events?.match?.matchFields) }?.apply {
                            // apply returns the same list, so the status is set in place on the
                            // mapped objects and overrides any status MatchMapper gave them; two
                            // past entries give a two-element list, both PAST.
                            forEach {
                                it.matchStatus = Match.MatchStatus.PAST
                            }
                        },
                        now = it.currentPhase?.agenda?.now?.map { matchMapper.transform(it?.events?.match?.matchFields) }?.apply {
                            forEach {
                                it.matchStatus = Match.MatchStatus.NOW
                            }
                        },
                        future = it.currentPhase?.agenda?.future?.map { matchMapper.transform(it?.events?.match?.matchFields) }?.apply {
                            forEach {
                                it.matchStatus = Match.MatchStatus.FUTURE
                            }
                        }
                    )
                }
            )
        }
}
