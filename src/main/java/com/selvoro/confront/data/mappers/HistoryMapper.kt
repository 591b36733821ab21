/*
 * Builds the head-to-head history for a championship edition from a GraphQL result. Null input
 * gives null, a missing edition name becomes an empty string, and each side's team fragment is
 * passed to a new TeamHistoryMapper even when that fragment is null.
 */
package com.selvoro.confront.data.mappers

import com.apollographql.apollo.confront.data.TeamsHistoryQuery
import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.core.domain.mappers.BaseMapper

class HistoryMapper :
    BaseMapper<TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition?, TeamsHistory?>() {
    override fun transform(entity: TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition?): TeamsHistory? {
        return entity?.let { nonNullEntity ->
            TeamsHistory(
                championshipName = nonNullEntity.championshipEdition?.name.orEmpty(),
                homeTeam = TeamHistoryMapper()
                    .transform(nonNullEntity.homeTeam?.teamHistoryFragment),
                awayTeam = TeamHistoryMapper()
                    .transform(nonNullEntity.awayTeam?.teamHistoryFragment)
            )
        }
    }
}
