/*
 * Converts the general schedule query data into a Schedule and maps each past, current and
 * upcoming entry through MatchMapper. Unlike the championship and team mappers, it keeps each
 * match's status as MatchMapper parsed it.
 */
package com.selvoro.core.data.features.schedule.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.selvoro.core.domain.entity.schedule.Schedule
import com.selvoro.core.domain.mappers.BaseMapper
import h2.ScheduleQuery

@StabilityInferred(parameters = 1)
class ScheduleMapper(private val matchMapper: MatchMapper) :
    BaseMapper<ScheduleQuery.Data, Schedule>() {
    override fun transform(entity: ScheduleQuery.Data?): Schedule {
        // A null input gives a Schedule with three empty lists, so the return type is never null.
        return entity?.let {
            val past = it.schedule.past.map { pastElement ->
                matchMapper.transform(pastElement.node.scheduledMatch?.edge?.node?.match)
            }
            val now = it.schedule.now.map { nowElement ->
                matchMapper.transform(nowElement.node.scheduledMatch?.edge?.node?.match)
            }
            val future = it.schedule.future.map { futureElement ->
                matchMapper.transform(futureElement.node.scheduledMatch?.edge?.node?.match)
            }
            Schedule(past, now, future)
        } ?: Schedule(emptyList(), emptyList(), emptyList())
    }
}
