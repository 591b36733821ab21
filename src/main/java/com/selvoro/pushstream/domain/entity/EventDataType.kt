package com.selvoro.pushstream.domain.entity

import serialization.JsonField

enum class EventDataType {
    @JsonField("transmission")
    TRANSMISSION,
    @JsonField("play")
    PLAY,
    @JsonField("statistics")
    STATISTICS
}
