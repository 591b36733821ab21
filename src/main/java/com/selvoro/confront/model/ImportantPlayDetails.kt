/*
 * Parcelable pairing of team and athlete details, both mutable and possibly null.
 */
package com.selvoro.confront.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportantPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null
) : Parcelable
