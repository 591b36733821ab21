/*
 * Holds three text fields, initials, description and playAt, and parcels them as three strings in
 * declaration order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Position(val initials: String, val description: String, val playAt: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            // Each !! throws a NullPointerException when the parcel holds a null string at that
            // slot, and the reads must keep the initials, description, playAt order used by
            // writeToParcel.
            return Position(
                initials = parcel.readString()!!,
                description = parcel.readString()!!,
                playAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initials)
        parcel.writeString(description)
        parcel.writeString(playAt)
    }
}
