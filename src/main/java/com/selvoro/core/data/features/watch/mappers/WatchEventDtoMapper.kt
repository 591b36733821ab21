/*
 * Converts one WatchEventDto into a WatchEvent. It joins the hour string to the day held in
 * eventDate, maps both teams through WatchTeamDtoMapper and reduces the transmission to a live
 * flag, an optional video and a state/period pair. The caller sets eventDate before each
 * transform.
 */
package com.selvoro.core.data.features.watch.mappers

import androidx.annotation.VisibleForTesting
import com.selvoro.core.data.features.watch.TransmissionDto
import com.selvoro.core.data.features.watch.VideoDto
import com.selvoro.core.data.features.watch.WatchEventDto
import com.selvoro.core.domain.entity.WatchEvent
import com.selvoro.core.domain.entity.WatchState
import com.selvoro.core.domain.entity.WatchVideo
import com.selvoro.core.domain.mappers.BaseMapper
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WatchEventDtoMapper(
    private val watchTeamDtoMapper: WatchTeamDtoMapper
) : BaseMapper<WatchEventDto, WatchEvent>() {

    /**
     * Returns a video only when one exists with a non-null id. The thumbnail URL is passed through
     * even if it is null.
     */
    @VisibleForTesting
    fun checkVideo(video: VideoDto?): WatchVideo? {
        return if (video != null && video.id != null) {
            WatchVideo(
                id = video.id,
                thumbUrl = video.thumbUrl
            )
        } else {
            null
        }
    }

    /**
     * Both on-going spellings give ON_GOING, and any unknown or null status falls back to CREATED.
     * A null period becomes an empty string.
     */
    @VisibleForTesting
    fun mapState(transmission: TransmissionDto?): Pair<WatchState, String> {
        val status = transmission?.status
        val period = transmission?.period ?: ""
        return Pair(
            when(status) {
                STATUS_API_VALUE_CREATED -> WatchState.CREATED
                STATUS_API_VALUE_FINISHED -> WatchState.FINISHED
                STATUS_API_VALUE_ON_GOING -> WatchState.ON_GOING
                STATUS_API_VALUE_ON_GOING2 -> WatchState.ON_GOING
                else -> WatchState.CREATED
            },
            period)
    }

    companion object {
        private const val STATUS_API_VALUE_CREATED = "CRIADA"
        private const val STATUS_API_VALUE_ON_GOING = "EM_ANDAMENTO"
        private const val STATUS_API_VALUE_ON_GOING2 = "Em Andamento"
        private const val STATUS_API_VALUE_FINISHED = "ENCERRADA"
    }

    var eventDate: Date? = null
        set(value) {
            field = value
        }

    override fun transform(entity: WatchEventDto): WatchEvent {

        // A missing hour counts as midnight. The first two characters are the hours and the last
        // two the minutes, so "19:30" gives 19 and 30. A string shorter than two characters, or
        // with non-digits in those places, throws.
        val hour = entity.hour ?: "00:00"
        val eventHour = hour.substring(0, 2).toInt()
        val eventMinutes = hour.substring(hour.length - 2, hour.length).toInt()

        // Keeps eventDate's year, month and day and sets the time to the parsed hour and minutes.
        // Without eventDate, day 0 of January 1900 is rolled back by the lenient calendar to 31
        // December 1899.
        val finalEventDate = eventDate?.let {
            val currentCalendar = GregorianCalendar()
            currentCalendar.time = it

            GregorianCalendar(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH),
                eventHour,
                eventMinutes
            ).time
        } ?: GregorianCalendar(1900, 0, 0, eventHour, eventMinutes).time

        return WatchEvent(
            type = entity.type,
            id = entity.id,
            hour = entity.hour,
            guestTeam = entity.guestTeam?.let { watchTeamDtoMapper.transform(it) },
            hostTeam = entity.hostTeam?.let { watchTeamDtoMapper.transform(it) },
            guestTeamScore = entity.officialScoreGuest,
            hostTeamScore = entity.officialScoreHost,
            guestPenaltyTeamScore = entity.penaltyScoreGuest,
            hostPenaltyTeamScore = entity.penaltyScoreHost,
            championship = entity.championship?.name,
            eventDate = finalEventDate,
            videoUrl = entity.transmission?.url,
            isLive = entity.transmission?.isLive ?: false,
            video = checkVideo(entity.transmission?.video),
            auxData = mapState(entity.transmission)
        )
    }
}
