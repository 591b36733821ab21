/*
 * Pairs a required video id with an optional thumb; neither can be reassigned.
 */
package com.selvoro.core.domain.entity

data class WatchVideo(
    val id: String,
    val thumb: String?
)
