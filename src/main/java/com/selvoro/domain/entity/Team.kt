/*
 * Describes a team by url, slug and an optional Shield. It is parceled as url, slug, a presence
 * marker and the shield, and read back in the same order by the constructor that CREATOR calls.
 */
package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Team(
    var url: String,
    var slug: String,
    var shield: Shield?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.run { Shield.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(slug)
        // Writing 1 before the shield makes the constructor's takeIf read a nested Shield, while 0
        // leaves it null.
        if (shield == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shield?.writeToParcel(parcel, flags)
        }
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
