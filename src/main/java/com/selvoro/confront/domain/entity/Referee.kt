/*
 * Holds a referee's name and popular name. They are written to a Parcel as two strings in that
 * order and read back by the private constructor through CREATOR. A null string on read makes !!
 * throw.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Referee(
    val name: String,
    val popularName: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        popularName = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(popularName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referee> = object : Parcelable.Creator<Referee> {
            override fun createFromParcel(parcel: Parcel): Referee = Referee(parcel)
            override fun newArray(size: Int): Array<Referee?> = arrayOfNulls(size)
        }
    }

}
