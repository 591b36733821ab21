/*
 * Carries optional team and athlete details for a play and writes them to an Android Parcel. Each
 * field is written as a 0 or 1 presence flag, and only on 1 is it followed by that object's own
 * parcel data.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class NormalPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
        val CREATOR: Parcelable.Creator<NormalPlayDetails> = object : Parcelable.Creator<NormalPlayDetails> {
            // Arguments are evaluated left to right, so the reads follow the write order: the team
            // flag and its data, then the athlete flag and its data.
            override fun createFromParcel(parcel: Parcel): NormalPlayDetails {
                return NormalPlayDetails(
                    if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NormalPlayDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
