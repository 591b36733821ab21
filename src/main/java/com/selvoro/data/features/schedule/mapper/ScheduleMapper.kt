/*
 * Maps the general schedule query data to a Schedule, sending every past, now and future entry
 * through MatchMapper.
 */
package com.selvoro.data.features.schedule.mapper

import com.apollographql.apollo.schedule.ScheduleQuery
import com.selvoro.domain.entity.schedule.Schedule
import com.selvoro.domain.mappers.BaseMapper

class ScheduleMapper(
    private val matchMapper: MatchMapper
) : BaseMapper<ScheduleQuery.Data?, Schedule>() {

    /**
     * Null data gives three empty lists; matches keep the status MatchMapper derived from their
     * moment.
     */
    override fun transform(entity: ScheduleQuery.Data?): Schedule = entity?.let {
        Schedule(
            it.agenda.past.map { matchMapper.transform(it?.events?.match?.matchFields) },
            it.agenda.now.map { matchMapper.transform(it?.events?.match?.matchFields) },
            it.agenda.future.map { matchMapper.transform(it?.events?.match?.matchFields) }
        )
    } ?: Schedule(emptyList(), emptyList(), emptyList())
}
