/*
 * Carries the optional team and athlete of a normal play and moves them through an Android Parcel.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class NormalPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NormalPlayDetails> {
        override fun createFromParcel(parcel: Parcel): NormalPlayDetails {
            return NormalPlayDetails(
                if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NormalPlayDetails>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a 0 or 1 presence int, followed by the nested object's data only
     * when the int is 1. createFromParcel consumes the ints and objects in this same order, so
     * adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
