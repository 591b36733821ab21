/*
 * Turns championship schedule query data into a ChampionshipSchedule, or null when the data is
 * null. Each past, current and upcoming entry is mapped by the shared MatchMapper, and the
 * resulting Match then has its status replaced by the bucket it came from.
 */
package com.selvoro.core.data.features.schedule.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.selvoro.core.domain.entity.Championship
import com.selvoro.core.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.core.domain.entity.schedule.Match
import com.selvoro.core.domain.mappers.BaseMapper
import h2.ChampionshipScheduleQuery

@StabilityInferred(parameters = 1)
class ChampionshipScheduleMapper(private val matchMapper: MatchMapper) :
    BaseMapper<ChampionshipScheduleQuery.Data, ChampionshipSchedule>() {
    override fun transform(entity: ChampionshipScheduleQuery.Data?): ChampionshipSchedule? {
        return entity?.let {
            // A missing championship yields a Championship with an empty name rather than a null
            // one.
            val championship = Championship(it.championship?.name ?: "")
            // The status set in apply replaces the one MatchMapper parsed from the match moment,
            // so the bucket decides the status. A null match fragment still gives a Match with
            // default fields.
            val past = it.past.map { pastElement ->
                matchMapper.transform(pastElement.node.scheduledMatch?.edge?.node?.match)
                    .apply { matchStatus = Match.MatchStatus.PAST }
            }
            val now = it.now.map { nowElement ->
                matchMapper.transform(nowElement.node.scheduledMatch?.edge?.node?.match)
                    .apply { matchStatus = Match.MatchStatus.NOW }
            }
            val future = it.future.map { futureElement ->
                matchMapper.transform(futureElement.node.scheduledMatch?.edge?.node?.match)
                    .apply { matchStatus = Match.MatchStatus.FUTURE }
            }
            ChampionshipSchedule(championship, past, now, future)
        }
    }
}
