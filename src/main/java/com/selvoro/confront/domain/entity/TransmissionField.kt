/*
 * Gson maps each field constant to and from the key in its annotation; for example, "timerStart"
 * becomes TIMER_START.
 */
package com.selvoro.confront.domain.entity

import com.google.gson.annotations.SerializedName

enum class TransmissionField {
    @SerializedName("title")
    TITLE,

    @SerializedName("subtitle")
    SUBTITLE,

    @SerializedName("timerStatus")
    TIMER_STATUS,

    @SerializedName("hasTimer")
    HAS_TIMER,

    @SerializedName("timerStart")
    TIMER_START,

    @SerializedName("currentTime")
    CURRENT_TIME,

    @SerializedName("period")
    PERIOD
}
