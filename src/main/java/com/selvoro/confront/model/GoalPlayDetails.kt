/*
 * Parcelable goal details: team and athlete info, both mutable and nullable, plus an optional goal
 * type.
 */
package com.selvoro.confront.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    val goalType: GoalType? = null
) : Parcelable
