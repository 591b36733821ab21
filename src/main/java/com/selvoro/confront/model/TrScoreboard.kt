/*
 * A kotlinx-serializable data class holding home and away integer scores.
 */
package com.selvoro.confront.model

import kotlinx.serialization.Serializable

@Serializable
data class TrScoreboard(
    val home: Int,
    val away: Int
)
