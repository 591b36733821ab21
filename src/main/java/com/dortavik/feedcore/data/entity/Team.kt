package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Score and penalties are held as strings, not numbers, and any field may be null.
 */
data class Team(
    @b_2("name")
    val name: String?=null,
    @b_2("penalties")
    val penalties: String?=null,
    @b_2("score")
    val score: String?=null,
    @b_2("shortName")
    val shortName: String?=null,
    @b_2("crest")
    val crest: String?=null
) : Parcelable {
    /**
     * The five strings are read back in the order writeToParcel writes them. A null string that
     * was written reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(penalties)
        parcel.writeString(score)
        parcel.writeString(shortName)
        parcel.writeString(crest)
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
