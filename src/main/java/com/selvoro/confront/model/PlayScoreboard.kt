/*
 * Holds home and away scores and parcels them as two plain ints with no presence flags.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class PlayScoreboard(
    val home: Int,
    val away: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(home)
        dest.writeInt(away)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayScoreboard> = object : Parcelable.Creator<PlayScoreboard> {
            // Arguments are read left to right, so home is read before away, matching the write
            // order; swapping them would swap the scores.
            override fun createFromParcel(parcel: Parcel): PlayScoreboard {
                return PlayScoreboard(
                    parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlayScoreboard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
