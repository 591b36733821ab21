/*
 * Holds a home and away integer pair and flattens it into a Parcel as two consecutive ints.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PlayScoreboard(val home: Int, val away: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayScoreboard> {
        override fun createFromParcel(parcel: Parcel): PlayScoreboard {
            // Reads must follow the write order of home then away; swapping them would exchange
            // the scores, so 2-1 would come back as 1-2.
            return PlayScoreboard(home = parcel.readInt(), away = parcel.readInt())
        }

        override fun newArray(size: Int): Array<PlayScoreboard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(home)
        parcel.writeInt(away)
    }
}
