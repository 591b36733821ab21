/*
 * Turns a watch response into the domain Watch, building a Date from its split year, month and day
 * and mapping each optional event.
 */
package com.selvoro.data.features.watch.mappers

import com.selvoro.data.features.watch.WatchDto
import com.selvoro.domain.entity.Watch
import com.selvoro.domain.mappers.BaseMapper
import java.util.Calendar

class WatchDtoMapper(
    private val watchEventDtoMapper: WatchEventDtoMapper
) : BaseMapper<WatchDto, Watch>() {

    override fun transform(entity: WatchDto): Watch {
        val date = entity.date?.let {
            val (year, month, day) = Triple(it.year, it.month, it.day)
            if (year == null || month == null || day == null) return@let null
            Calendar.getInstance().run {
                set(year, month - 1, day)
                time
            }
        }

        // Set before the event transforms below, which all read this shared date.
        watchEventDtoMapper.eventDate = date
        val past = entity.past?.let { watchEventDtoMapper.transform(it) }
        val now = entity.now?.let { watchEventDtoMapper.transform(it) }
        val future = entity.future?.let { watchEventDtoMapper.transform(it) }

        return Watch(date, past, now, future)
    }
}
