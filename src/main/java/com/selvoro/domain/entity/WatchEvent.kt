/*
 * Describes one event between a guest and a host WatchTeam, with official and penalty scores per
 * side, an optional WatchVideo and a state.
 */
package com.selvoro.domain.entity

import java.util.Date

/**
 * scheduledNotification is the only mutable field and defaults to false; as a data-class property
 * it takes part in equals and hashCode, so changing it alters an instance already stored in a hash
 * set.
 */
data class WatchEvent(val type: String?,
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
                      val state: Pair<WatchState, String>)
