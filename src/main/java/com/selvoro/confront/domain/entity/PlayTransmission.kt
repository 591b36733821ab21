/*
 * Wraps one PlayMatch for parceling; its bytes are exactly those of the nested PlayScoreboard,
 * because each layer writes its child inline with no marker of its own.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PlayTransmission(val match: PlayMatch) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayTransmission> {
        override fun createFromParcel(parcel: Parcel): PlayTransmission {
            // Reading continues from the parcel's current position, so one cursor walks through
            // match and scoreboard in turn.
            return PlayTransmission(
                match = PlayMatch.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlayTransmission?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        match.writeToParcel(parcel, flags)
    }
}
