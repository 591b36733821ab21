/*
 * Groups an event's guest and host WatchTeam, its scores, date, video and state into one record.
 */
package com.selvoro.core.domain.entity

import java.util.Date

/**
 * Generated equals and hashCode include the mutable scheduledNotification, so toggling it changes
 * equality.
 */
data class WatchEvent(
    val type: String?,
    val id: Int?,
    val hour: String?,
    val guest: WatchTeam?,
    val host: WatchTeam?,
    val officialScoreGuest: Int?,
    val officialScoreHost: Int?,
    val penaltyScoreGuest: Int?,
    val penaltyScoreHost: Int?,
    val championship: String?,
    val dateTime: Date,
    var scheduledNotification: Boolean = false,
    val lookBackUrl: String?,
    val isLive: Boolean,
    val video: WatchVideo?,
    val state: Pair<WatchState, String>
)
