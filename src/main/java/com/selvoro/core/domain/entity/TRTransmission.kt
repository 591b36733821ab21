/*
 * Mutable Parcelable record of one transmission's titles, link, timer values and broadcast status;
 * only period may be null.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TRTransmission(
    var id: String,
    var title: String,
    var subtitle: String,
    var url: String,
    var timerStatus: String,
    var period: Period?,
    var timerStart: String,
    var currentTime: String,
    var hasTimer: Boolean,
    var broadcastStatus: BroadcastStatus
) : Parcelable
