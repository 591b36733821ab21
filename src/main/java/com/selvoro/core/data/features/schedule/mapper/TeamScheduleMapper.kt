/*
 * Builds a TeamSchedule from a team query node: the team itself, an optional next match and one
 * schedule per championship. The input is non-null, and the team fields are read without null
 * checks, except that a missing logo becomes an empty string. Matches come from the shared
 * MatchMapper.
 */
package com.selvoro.core.data.features.schedule.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.selvoro.core.domain.entity.Championship
import com.selvoro.core.domain.entity.Gender
import com.selvoro.core.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.core.domain.entity.schedule.Match
import com.selvoro.core.domain.entity.schedule.Team
import com.selvoro.core.domain.entity.schedule.TeamSchedule
import com.selvoro.core.domain.mappers.BaseMapper
import h2.TeamQuery

@StabilityInferred(parameters = 1)
class TeamScheduleMapper(private val matchMapper: MatchMapper) :
    BaseMapper<TeamQuery.Team, TeamSchedule>() {
    /**
     * nextMatch is null when any link to the next match fragment is missing, and it keeps the
     * status MatchMapper parsed. championshipSchedule is null when the championships list is
     * absent. Each past, now or future list is null, not empty, when its schedule data is missing,
     * unlike ScheduleMapper, which falls back to empty lists.
     */
    override fun transform(entity: TeamQuery.Team) = TeamSchedule(
        team = Team(
            id = entity.teamNode.team.id,
            name = entity.teamNode.team.name,
            popularName = entity.teamNode.team.popularName,
            slug = entity.teamNode.team.slug,
            logo = entity.teamNode.team.logo ?: "",
            badge = entity.teamNode.team.badge,
            gender = Gender.fromAbbreviation(entity.teamNode.team.genderAbbreviation)
        ),
        nextMatch = entity.nextMatch?.matchNode?.match?.let { nextMatchFragment ->
            matchMapper.transform(nextMatchFragment)
        },
        championshipSchedule =
        entity.championships?.map { championship ->
            ChampionshipSchedule(
                championship = Championship(name = championship.championship?.name ?: ""),
                past = championship.scheduleRef?.scheduleData?.past?.map {
                    // As in ChampionshipScheduleMapper, the bucket overrides the parsed status, so
                    // every match in this list reads PAST.
                    matchMapper.transform(it.node.scheduledMatch?.edge?.node?.match)
                        .apply { matchStatus = Match.MatchStatus.PAST }
                },
                now = championship.scheduleRef?.scheduleData?.now?.map {
                    // Every match in this list is marked NOW, whatever match moment the fragment
                    // carried.
                    matchMapper.transform(it.node.scheduledMatch?.edge?.node?.match)
                        .apply { matchStatus = Match.MatchStatus.NOW }
                },
                future = championship.scheduleRef?.scheduleData?.future?.map {
                    // Every match in this list is marked FUTURE, so a stale moment in the fragment
                    // cannot move it.
                    matchMapper.transform(it.node.scheduledMatch?.edge?.node?.match)
                        .apply { matchStatus = Match.MatchStatus.FUTURE }
                }
            )
        }
    )
}
