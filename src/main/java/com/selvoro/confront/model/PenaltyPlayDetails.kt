/*
 * Holds whether a penalty was scored, plus optional team and athlete details, and writes them to
 * an Android Parcel in a fixed order. The scored flag comes first as 1 or 0. Each detail then
 * follows as a presence flag, and only on 1 is it followed by its own parcel data.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class PenaltyPlayDetails(
    val hasScored: Boolean,
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasScored) 1 else 0)

        if (teamDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            teamDetails!!.writeToParcel(dest, flags)
        }

        if (athleteDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            athleteDetails!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PenaltyPlayDetails> = object : Parcelable.Creator<PenaltyPlayDetails> {
            // Named arguments are still evaluated in the order they are written, which matches the
            // writer: scored, then team, then athlete. Any nonzero int reads back as scored.
            override fun createFromParcel(parcel: Parcel): PenaltyPlayDetails {
                return PenaltyPlayDetails(
                    hasScored = parcel.readInt() != 0,
                    teamDetails = if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(parcel),
                    athleteDetails = if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PenaltyPlayDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
