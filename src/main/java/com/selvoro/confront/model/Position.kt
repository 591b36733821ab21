/*
 * Parcels a player position as three strings written and read in the same order.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class Position(
    val initials: String,
    val description: String,
    val playAt: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initials)
        dest.writeString(description)
        dest.writeString(playAt)
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        /**
         * Each read is forced non-null with !!, so a parcel holding a null string in any slot
         * throws instead of building a Position.
         */
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(
                initials = parcel.readString()!!,
                description = parcel.readString()!!,
                playAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Position?>(size)
    }
}
