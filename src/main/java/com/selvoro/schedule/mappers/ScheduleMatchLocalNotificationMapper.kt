/*
 * Builds a local notification for a scheduled match, with a fixed title and a body naming the away
 * team, then the home team, then the championship when known; it is keyed by the match id and
 * timed at the match start.
 */
package com.selvoro.schedule.mappers

import android.content.Context
import com.selvoro.domain.entity.LocalNotification
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.mappers.BaseMapper
import com.selvoro.schedule.R

class ScheduleMatchLocalNotificationMapper constructor(private val context: Context)
    : BaseMapper<Match, LocalNotification>() {

    override fun transform(entity: Match): LocalNotification {
        val title = context.getString(R.string.schedule_local_notification_title)
        // A null championship or championship name switches to the body without championship.
        val body = (entity.championship?.name?.let {
            context.getString(
                R.string.schedule_local_notification_body,
                entity.awayTeam.popularName,
                entity.homeTeam.popularName,
                it
            )
        } ?: context.getString(
            R.string.schedule_local_notification_body_no_championship,
            entity.awayTeam.popularName,
            entity.homeTeam.popularName
        ))
        // A missing start time becomes 0L.
        return LocalNotification(
            entity.id,
            entity.getStartTimeMillis() ?: 0L,
            title,
            body
        )
    }
}
