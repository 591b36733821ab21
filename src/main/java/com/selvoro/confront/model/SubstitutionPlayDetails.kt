/*
 * Holds a substitution's team, incoming and outgoing athletes, all nullable and mutable, with
 * generated parceling.
 */
package com.selvoro.confront.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubstitutionPlayDetails(
    var teamDetails: TeamDetails?,
    var comingInSubstitutionDetails: AthleteDetails? = null,
    var leavingSubstitutionDetails: AthleteDetails? = null
) : Parcelable
