package com.selvoro.confront.data.mappers

import com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment
import com.selvoro.confront.domain.entity.Standings
import com.selvoro.confront.domain.entity.StandingsType
import com.selvoro.confront.domain.entity.TeamHistory
import com.selvoro.confront.domain.entity.toMatchResult
import com.selvoro.core.domain.mappers.BaseMapper

/**
 * One team's side of the teams history: its position and points (each only when known), its
 * statistics and its latest results in the order the API lists them.
 */
class TeamHistoryMapper : BaseMapper<TeamHistoryFragment?, TeamHistory?>() {

    override fun transform(entity: TeamHistoryFragment?): TeamHistory? =
        entity?.let { team ->
            TeamHistory(
                standings = listOfNotNull(
                    team.standings?.teamStandings?.position?.let { Standings(StandingsType.POSITION, it) },
                    team.standings?.teamStandings?.points?.let { Standings(StandingsType.POINTS, it) }
                ),
                statistics = StatisticMapper().transform(team.statistics?.teamStatistics),
                lastMatchesResults = team.lastMatchesResults.orEmpty().filterNotNull().map { it.rawValue.toMatchResult() }
            )
        }
}
