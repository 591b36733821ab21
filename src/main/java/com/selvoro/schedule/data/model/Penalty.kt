/*
 * Holds home and away penalty values, each nullable and null by default.
 */
package com.selvoro.schedule.data.model

data class Penalty(
    val home: Int? = null,
    val away: Int? = null
)
