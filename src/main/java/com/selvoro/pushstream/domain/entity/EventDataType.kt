package com.selvoro.pushstream.domain.entity

import com.google.gson.annotations.SerializedName as JsonField

enum class EventDataType {
    @JsonField("transmission")
    TRANSMISSION,
    @JsonField("play")
    PLAY,
    @JsonField("statistics")
    STATISTICS
}
