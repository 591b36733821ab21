/*
 * Gson reads the lowercase JSON strings transmission, play and statistics into these constants.
 */
package com.selvoro.pushstream.domain.entity

import com.google.gson.annotations.SerializedName

enum class EventDataType {
    @SerializedName("transmission")
    TRANSMISSION,
    @SerializedName("play")
    PLAY,
    @SerializedName("statistics")
    STATISTICS
}
