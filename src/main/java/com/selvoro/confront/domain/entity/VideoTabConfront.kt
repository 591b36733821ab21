/*
 * Holds the display data for one video in a match tab; team details are required but nullable, and
 * athlete details default to null.
 */
package com.selvoro.confront.domain.entity

import com.selvoro.confront.model.AthleteDetails
import com.selvoro.confront.model.TeamDetails

data class VideoTabConfront constructor(
    val idVideo: Int,
    val timeVideoFormatted: String,
    val titleVideo: String,
    val timeVideo: String,
    val subTitleVideo: String,
    val teamDetails: TeamDetails?,
    val athleteDetails: AthleteDetails? = null
)
