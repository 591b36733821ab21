/*
 * Turns a WatchDto into a Watch by building one Date from the DTO's year, month and day. It passes
 * that Date to the shared event mapper and then maps the past, now and future events with it.
 */
package com.selvoro.core.data.features.watch.mappers

import com.selvoro.core.data.features.watch.WatchDto
import com.selvoro.core.domain.entity.Watch
import com.selvoro.core.domain.mappers.BaseMapper
import java.util.Calendar

class WatchDtoMapper(
    private val watchEventDtoMapper: WatchEventDtoMapper
) :
    BaseMapper<WatchDto, Watch>() {

    override fun transform(entity: WatchDto): Watch {

        val date = entity.date

        val year = date?.year
        val month = date?.month
        val day = date?.day
        val watchDate =
            if (year != null && month != null && day != null) {
                val calendar = Calendar.getInstance()
                // Calendar months are zero-based, so a month of 3 becomes 2. The time of day keeps
                // the current clock's values.
                calendar.set(year.toInt(), month.toInt() - 1, day.toInt())
                calendar.time
            } else {
                null
            }

        // This must run before the three transform calls below, because the event mapper reads
        // eventDate as stored state. A missing date part sets it back to null.
        watchEventDtoMapper.eventDate = watchDate

        val past = entity.past?.let {
            watchEventDtoMapper.transform(it)
        }
        val now = entity.now?.let {
            watchEventDtoMapper.transform(it)
        }
        val future = entity.future?.let {
            watchEventDtoMapper.transform(it)
        }

        return Watch(date = watchDate, past = past, now = now, future = future)
    }
}
