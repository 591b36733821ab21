/*
 * Records whether a penalty was scored, along with the optional team and athlete, and serialises
 * them into an Android Parcel. The parcel starts with the scored flag. A presence int and the
 * nested data follow for team and then for athlete, and createFromParcel reads that exact
 * sequence.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PenaltyPlayDetails(
    val hasScored: Boolean,
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PenaltyPlayDetails> {
        override fun createFromParcel(parcel: Parcel): PenaltyPlayDetails {
            return PenaltyPlayDetails(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PenaltyPlayDetails>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasScored) dest.writeInt(1) else dest.writeInt(0)
        when (teamDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                teamDetails!!.writeToParcel(dest, flags)
            }
        }
        when (athleteDetails) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                athleteDetails!!.writeToParcel(dest, flags)
            }
        }
    }
}
