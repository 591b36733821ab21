/*
 * Maps one event response into a WatchEvent. It parses the hour text, joins it with the day held
 * in eventDate, maps both teams through the team mapper and derives video and state from the
 * transmission. eventDate is mutable state that the caller sets before transforming, so one
 * instance keeps the last date it was given for later calls.
 */
package com.selvoro.data.features.watch.mappers

import com.selvoro.data.features.watch.TransmissionDto
import com.selvoro.data.features.watch.VideoDto
import com.selvoro.data.features.watch.WatchEventDto
import com.selvoro.domain.entity.WatchEvent
import com.selvoro.domain.entity.WatchState
import com.selvoro.domain.entity.WatchVideo
import com.selvoro.domain.mappers.BaseMapper
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WatchEventDtoMapper(private val watchTeamDtoMapper: WatchTeamDtoMapper) : BaseMapper<WatchEventDto, WatchEvent>() {
    /**
     * Keeps its last value between calls; null selects the placeholder day below.
     */
    var eventDate: Date? = null

    override fun transform(entity: WatchEventDto): WatchEvent {
        val rawHour = entity.hour ?: "00:00"
        val separatorPosition = (rawHour.length - 2)

        // Takes the first and last two characters, so "19:30" gives hour 19 and minutes 30; a
        // missing hour counts as "00:00".
        val hour = rawHour.substring(0, 2).toInt()
        val minutes = rawHour.substring(separatorPosition, rawHour.length).toInt()

        // Without an event date only the time of day is kept, on a fixed placeholder day
        val date =
            eventDate?.let {
                // Only year, month and day come from eventDate; hour and minutes come from the
                // parsed text.
                GregorianCalendar().apply { time = it }.run {
                    GregorianCalendar(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), hour, minutes).time
                }
            } ?: GregorianCalendar(1900, 0, 0, hour, minutes).time

        var transmission = entity.transmission

        return WatchEvent(
            type = entity.type,
            id = entity.id,
            hour = entity.hour,
            guest = entity.guestTeam?.let { watchTeamDtoMapper.transform(it) },
            host = entity.hostTeam?.let { watchTeamDtoMapper.transform(it) },
            officialScoreGuest = entity.officialScoreGuest,
            officialScoreHost = entity.officialScoreHost,
            penaltyScoreGuest = entity.penaltyScoreGuest,
            penaltyScoreHost = entity.penaltyScoreHost,
            championship = entity.championship?.name,
            dateTime = date,
            lookBackUrl = transmission?.url,
            isLive = transmission?.isLive ?: false,
            video = checkVideo(transmission?.video),
            state = mapState(transmission)
        )
    }

    /**
     * Returns null unless both the video and its id are present.
     */
    fun checkVideo(videoDto: VideoDto?) =
        if (videoDto?.id != null) {
            WatchVideo(videoDto.id, videoDto.thumbUrl)
        } else {
            null
        }

    /**
     * Pairs the state with the transmission period; an unknown or missing status maps to CREATED,
     * and a missing period maps to an empty string.
     */
    fun mapState(transmission: TransmissionDto?) =
        Pair(
            when (transmission?.status) {
                STATUS_API_VALUE_FINISHED -> WatchState.FINISHED
                STATUS_API_VALUE_ON_GOING -> WatchState.ON_GOING
                STATUS_API_VALUE_CREATED -> WatchState.CREATED
                else -> WatchState.CREATED
            },
            transmission?.period ?: ""
        )

    companion object {
        private const val STATUS_API_VALUE_FINISHED = "ENCERRADA"
        private const val STATUS_API_VALUE_ON_GOING = "EM_ANDAMENTO"
        private const val STATUS_API_VALUE_CREATED = "CRIADA"
    }
}
