/*
 * Wraps a play scoreboard and parcels it by handing the whole job to that scoreboard, so the
 * parcel holds only the scoreboard's data.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class PlayMatch(val scoreboard: PlayScoreboard) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        scoreboard.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayMatch> = object : Parcelable.Creator<PlayMatch> {
            override fun createFromParcel(parcel: Parcel): PlayMatch {
                // Reads back through the scoreboard's creator, mirroring the delegated write with
                // no extra fields.
                return PlayMatch(PlayScoreboard.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PlayMatch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
