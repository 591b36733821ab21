/*
 * A team record that Android can pass between components inside a Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.selvoro.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.domain.entity.Gender

data class Team(
        val id: Int,
        val name: String,
        val popularName: String,
        val slug: String,
        val abbreviation: String,
        val badge: String,
        val gender: Gender = Gender.MALE
) : Parcelable {
    /**
     * Reads must follow the exact write order. A null string fails the !! check, and a gender name
     * that is not a Gender constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Gender.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(popularName)
        parcel.writeString(slug)
        parcel.writeString(abbreviation)
        parcel.writeString(badge)
        parcel.writeString(gender.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel)
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
