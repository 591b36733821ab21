/*
 * Maps a championship schedule query result to a domain ChampionshipSchedule, passing each match
 * through MatchMapper.
 */
package com.selvoro.data.features.schedule.mapper

import com.apollographql.apollo.schedule.ChampionshipScheduleQuery
import com.selvoro.domain.entity.Championship
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.entity.schedule.Match.MatchStatus
import com.selvoro.domain.mappers.BaseMapper

class ChampionshipScheduleMapper(
    private val matchMapper: MatchMapper
) : BaseMapper<ChampionshipScheduleQuery.ChampionshipSchedule?, ChampionshipSchedule?>() {

    /**
     * Null entity gives null; a missing championship name becomes an empty string.
     */
    override fun transform(entity: ChampionshipScheduleQuery.ChampionshipSchedule?): ChampionshipSchedule? = entity?.let {
        val championship = Championship(it.championship?.name ?: "")

        // Null list entries still reach MatchMapper and yield a default Match; apply then replaces
        // its moment-derived status with the status of the list it sits in.
        ChampionshipSchedule(
            championship,
            it.past.map { matchMapper.transform(it?.events?.match?.matchFields).apply { matchStatus = MatchStatus.PAST } },
            it.now.map { matchMapper.transform(it?.events?.match?.matchFields).apply { matchStatus = MatchStatus.NOW } },
            it.future.map { matchMapper.transform(it?.events?.match?.matchFields).apply { matchStatus = MatchStatus.FUTURE } }
        )
    }
}
