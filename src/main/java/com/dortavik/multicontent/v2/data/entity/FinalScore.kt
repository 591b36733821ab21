/*
 * Represents a final score in one of two shapes: a labeled emoji string or a plain number.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

sealed class FinalScore {
    @JsonClass(generateAdapter = true)
    data class EmojiValue(
        val label: String,
        val value: String,
    ) : FinalScore()

    @JsonClass(generateAdapter = true)
    data class DoubleValue(
        val value: Double,
    ) : FinalScore()
}
