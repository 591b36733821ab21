package com.selvoro.confront.domain.entity

import com.google.gson.annotations.SerializedName as JsonField

enum class TransmissionField {
    @JsonField("title")
    TITLE,

    @JsonField("subtitle")
    SUBTITLE,

    @JsonField("timerStatus")
    TIMER_STATUS,

    @JsonField("hasTimer")
    HAS_TIMER,

    @JsonField("timerStart")
    TIMER_START,

    @JsonField("currentTime")
    CURRENT_TIME,

    @JsonField("period")
    PERIOD
}
