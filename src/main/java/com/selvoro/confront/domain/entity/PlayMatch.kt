/*
 * Wraps one PlayScoreboard and moves it through an Android Parcel purely by delegating to the
 * scoreboard's own parcel read and write.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PlayMatch(val scoreboard: PlayScoreboard) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayMatch> {
        override fun createFromParcel(parcel: Parcel): PlayMatch {
            // No null flag is read here, since writeToParcel writes the non-null scoreboard
            // unconditionally.
            return PlayMatch(PlayScoreboard.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PlayMatch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scoreboard.writeToParcel(parcel, flags)
    }
}
