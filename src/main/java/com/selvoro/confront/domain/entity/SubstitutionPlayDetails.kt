/*
 * Groups an optional team and two optional athletes, one coming in and one leaving, into a mutable
 * Parcelable record. Each field is written as an int presence flag, 1 when present and 0 when
 * null, followed by that field's own parcel data only when present; createFromParcel reads the
 * flags back in the same team, incoming, leaving order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SubstitutionPlayDetails(
        var teamDetails: TeamDetails?,

        var comingInSubstitutionDetails: AthleteDetails? = null,

        var leavingSubstitutionDetails: AthleteDetails? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubstitutionPlayDetails> {
        override fun createFromParcel(parcel: Parcel): SubstitutionPlayDetails {
            // Any nonzero flag counts as present, so the reversed test on the last field still
            // matches a written 1.
            return SubstitutionPlayDetails(
                    teamDetails = if (parcel.readInt() == 0) null else TeamDetails.createFromParcel(parcel),
                    comingInSubstitutionDetails = if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(parcel),
                    leavingSubstitutionDetails = if (parcel.readInt() != 0) AthleteDetails.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SubstitutionPlayDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null team with both athletes set writes 0, then 1 plus incoming data,
        // then 1 plus leaving data.
        teamDetails.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        comingInSubstitutionDetails.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        leavingSubstitutionDetails.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
