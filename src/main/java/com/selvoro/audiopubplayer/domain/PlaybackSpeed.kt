package com.selvoro.audiopubplayer.domain

/**
 * List of available playback speeds.
 * @param value is a Pair of text displayed and value.
 */
enum class PlaybackSpeed(val value: Pair<String, Float>) {
    /**
     * The pair holds the label and the rate multiplier. For example, ONE_POINT_FIVE shows "1.5x"
     * and plays at 1.5F.
     */
    HALF(Pair("0.5x", 0.5F)),
    NORMAL(Pair("Normal", 1.0F)),
    ONE_POINT_TWO(Pair("1.2x", 1.2F)),
    ONE_POINT_FIVE(Pair("1.5x", 1.5F)),
    TWO(Pair("2x", 2.0F));

    fun toText() = value.first

    fun toValue() = value.second
}
